/*
 * Fetches one page of awaiting-shipment orders in the background and merges it into the owning
 * fragment's list. The fragment's pageNo picks the page: 1 replaces the list and any other value
 * appends to it. In every case the pull-to-refresh indicator is ended.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.OrderList;

class WaitSendOrderListTask extends AsyncTask<Integer, Integer, OrderList> {

    final WaitSendOrderFragment owner;

    WaitSendOrderListTask(WaitSendOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    protected OrderList doInBackground(Integer... params) {
        OrderList result = null;
        // With no logged-in user no request is made; a local result with code -3 stands in for the
        // reply.
        if (AppConfig.currentUser == null) {
            result = new OrderList();
            result.setErrorCode(-3);
        } else {
            // params[0] is the value the fragment executes with (2), forwarded as the service's
            // second argument, and 8 is passed as the third.
            result = ServiceFactory.getInstance().getOrderService().getOrderList(AppConfig.currentUser.getUserID(), params[0], 8, owner.pageNo, AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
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
        // Only the codes 1, -2, -1 and -3 are handled.
        if (result.getErrorCode() == 1) {// 成功
            // On page 1 old orders are cleared so the first page replaces them; on later pages new
            // orders are appended.
            if (owner.pageNo == 1) {
                owner.orders.clear();
            }
            owner.orders.addAll(result.getOrderList());
            // The fragment's list object is passed back so the adapter redraws with it.
            owner.adapter.setOrders(owner.orders);
        } else if (result.getErrorCode() == -2) {// session过期，需要重新登陆
            AppUtils.handleInvalidSession(owner.getActivity());
        } else if (result.getErrorCode() == -1) {// 失败，提示失败原因
            ToastUtils.showToast(owner.getActivity(), result.getStatus());
        } else if (result.getErrorCode() == -3) {// 未登陆
            AppUtils.handleInvalidSession(owner.getActivity());
        }
        // Reached for every non-null result, so the indicator stops even after an error toast or
        // session handling.
        owner.listView.onRefreshComplete();

    }
}
