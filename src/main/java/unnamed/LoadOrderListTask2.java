/*
 * Loads one page of orders for WaitEvaluateOrderFragment off the UI thread and merges it into the
 * fragment's list. The page number comes from the fragment's pageIndex, which callers set before
 * execute. Page 1 replaces the list and later pages append to it.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.OrderList;

class LoadOrderListTask2 extends AsyncTask<Object, Object, OrderList> {
    final WaitEvaluateOrderFragment fragment;

    LoadOrderListTask2(WaitEvaluateOrderFragment waitEvaluateOrderFragment) {
        fragment = waitEvaluateOrderFragment;
    }

    protected OrderList fetchOrderList(Integer... params) {
        OrderList list = null;
        // With no logged-in user no request is made; a local result coded -3 makes
        // onOrderListLoaded open login.
        if (AppConfig.currentUser == null) {
            // no logged-in user
            list = new OrderList();
            list.setErrorCode(-3);
        } else
            list = ServiceFactory.getInstance().getOrderService()
                    .getOrderList(
                            AppConfig.currentUser.getUserID(),
                            params[0],
                            8, fragment.pageIndex,
                            AppConfig.maxImageCount, AppConfig.address,
                            AppConfig.deviceToken);
        return list;
    }

    protected void onOrderListLoaded(OrderList list) {
        super.onPostExecute(list);
        if (list == null) {
            fragment.listView.onRefreshComplete();
            return;
        }
        // 1 means success. -2 and -3 open login, -1 shows the server status text, and other codes
        // only end the refresh.
        if (list.getErrorCode() == 1) {
            if (fragment.pageIndex == 1)
                fragment.orderList.clear();
            fragment.orderList.addAll(list.getOrderList());
            fragment.adapter.setOrderList(fragment.orderList);
        } else if (list.getErrorCode() == -2) {
            AppUtils.toLogin(fragment.getActivity());
        } else if (list.getErrorCode() == -1) {
            ToastUtils.showToast(fragment.getActivity(), list.getStatus());
        } else if (list.getErrorCode() == -3) {
            AppUtils.toLogin(fragment.getActivity());
        }
        fragment.listView.onRefreshComplete();
    }

    @Override
    protected OrderList doInBackground(Object... params) {
        // Callers pass an Integer[] such as {4}, which varargs hands through unchanged, so the
        // cast holds.
        return fetchOrderList((Integer[]) params);
    }

    @Override
    protected void onPostExecute(OrderList result) {
        onOrderListLoaded(result);
    }
}
