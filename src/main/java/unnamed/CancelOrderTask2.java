/*
 * Sends a cancel request for the order given as params[0] on a background thread, then handles the
 * result on the UI thread through WaitPayOrderFragment. On success it reloads the fragment's list
 * from page 1. Codes -2 and -3 go to the session handling, code -1 shows the server's reason, and
 * a null result shows a generic failure toast.
 */
package unnamed;

import android.os.AsyncTask;

class CancelOrderTask2 extends AsyncTask<String, Integer, com.cytavan.tastefashion.model.Status> {

    final WaitPayOrderFragment owner;

    CancelOrderTask2(WaitPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        com.cytavan.tastefashion.model.Status result;
        // When no user is signed in, no request is sent. A local Status with code -3 is built
        // instead, so onPostExecute handles it like an expired session.
        if (AppConfig.currentUser == null) {
            result = new com.cytavan.tastefashion.model.Status();
            result.setErrorCode(-3);
        } else {
            result = ServiceFactory.getInstance().getOrderService().cancelOrder(params[0], AppConfig.currentUser.getUserID(), AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
        }
        return result;
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.getErrorCode() == 1) {// 成功
                // pageIndex is reset before the reload so the list is fetched again from the first
                // page, rather than continuing from the last page loaded.
                owner.pageIndex = 1;
                // The list is reloaded with the unpaid status 1, as everywhere else this list reloads.
                new RefreshOrderListTask(owner).execute(1);
            } else if (result.getErrorCode() == -2) {// session过期，需要重新登陆
                AppUtils.handleInvalidSession(owner.getActivity());
            } else if (result.getErrorCode() == -1) {// 失败，提示失败原因
                ToastUtils.showToast(owner.getActivity(), result.getStatus());
            } else if (result.getErrorCode() == -3) {// 未登陆
                AppUtils.handleInvalidSession(owner.getActivity());
            }
        } else {
            // A null Status gets the generic cancel-failed toast. Codes other than 1, -1, -2 and
            // -3 get no feedback.
            ToastUtils.showToast(owner.getActivity(), "取消订单失败~");
        }
    }

}
