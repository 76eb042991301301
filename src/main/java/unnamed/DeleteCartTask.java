/*
 * Deletes cart items in the background. doInBackground sends the first string argument to the
 * order service along with the device token and address. onPostExecute then interprets the
 * returned Status on the UI thread. Code 1 shows a toast, clears the activity's trade list, resets
 * the selected count to 0, updates the delete button label and reloads the cart through
 * LoadCartTask. Code -2 triggers session-expired handling, and -1 shows the server's message.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

public class DeleteCartTask extends AsyncTask<String, Object, com.cytavan.tastefashion.model.Status> {

    final ShoppingCarActivity activity;

    private DeleteCartTask(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored; this constructor only delegates to the private one.
     */
    public DeleteCartTask(ShoppingCarActivity activity, DeleteCartTask other) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... Ids) {
        return deleteCartItems(Ids);
    }

    protected com.cytavan.tastefashion.model.Status deleteCartItems(String... params) {
        // execute must be given at least one id string; only params[0] is sent.
        return ServiceFactory.getInstance().getOrderService().delUserCartItem(params[0], AppConfig.deviceToken, AppConfig.address);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        onDeleteResult(status);
    }

    protected void onDeleteResult(com.cytavan.tastefashion.model.Status status) {
        // A null result, or any code other than 1, -2 or -1, changes nothing.
        if (status == null) {
            return;
        }
        if (status.getErrorCode() == 1) {
            ToastUtils.showToast(activity, "删除成功");
            // The selection is reset before the reload so that the button reads 删除（0） while the
            // new list loads.
            ShoppingCarActivity.getTrades(activity).clear();
            ShoppingCarActivity.setSelectedCount(activity, 0);
            ShoppingCarActivity.getDeleteButton(activity).setText("删除（" + ShoppingCarActivity.getSelectedCount(activity) + "）");
            new LoadCartTask(activity, null).execute();
            return;
        }
        if (status.getErrorCode() == -2) {
            AppUtils.handleSessionExpired(activity);
            return;
        }
        if (status.getErrorCode() == -1) {
            ToastUtils.showToast(activity, status.getStatus());
        }
    }
}
