/*
 * Fetches one page of orders in the background for the pay-waiting fragment and merges it into
 * that fragment's order list. The fragment's pageIndex picks the page and must be set before
 * execute; page 1 replaces the list, later pages append to it. Whatever the outcome, the
 * pull-to-refresh indicator is ended.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.OrderList;

class RefreshOrderListTask extends AsyncTask<Integer, Integer, OrderList> {

    final WaitPayOrderFragment owner;

    RefreshOrderListTask(WaitPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    protected OrderList doInBackground(Integer... params) {
        OrderList result = null;
        // With no logged-in user no request is made; a local result with code -3 is returned
        // instead.
        if (AppConfig.currentUser == null) {
            result = new OrderList();
            result.setErrorCode(-3);
        } else {
            // params[0] is forwarded as the service's second argument and 8 as the third.
            result = ServiceFactory.getInstance().getOrderService().getOrderList(AppConfig.currentUser.getUserID(), params[0], 8, owner.pageIndex, AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
        }
        return result;
    }

    @Override
    protected void onPostExecute(OrderList result) {
        super.onPostExecute(result);
        // A null reply only stops the refresh indicator; the list stays unchanged.
        if (result == null) {
            owner.listView.onRefreshComplete();
            return;
        }
        if (result.getErrorCode() == 1) {// 成功
            if (owner.pageIndex == 1) {
                owner.orders.clear();
            }
            // The fragment's own list is changed in place and then passed back to the adapter,
            // which redraws.
            owner.orders.addAll(result.getOrderList());
            owner.adapter.setOrders(owner.orders);
        } else if (result.getErrorCode() == -2) {// session过期，需要重新登陆
            AppUtils.handleInvalidSession(owner.getActivity());
        } else if (result.getErrorCode() == -1) {// 失败，提示失败原因
            ToastUtils.showToast(owner.getActivity(), result.getStatus());
        } else if (result.getErrorCode() == -3) {// 未登陆
            AppUtils.handleInvalidSession(owner.getActivity());
        }
        // Reached for every non-null result, including codes other than 1, -1, -2 and -3, which
        // show nothing.
        owner.listView.onRefreshComplete();
    }

}
