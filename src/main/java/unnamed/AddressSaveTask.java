/*
 * Sends an address string to the product service on a background thread and reports the outcome
 * with a toast on the UI thread. doInBackground passes its params to requestSetAddress, which
 * reads only params[0]. onPostExecute then hands the returned Status to handleSetAddressResult.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ConfirmOrderActivity;

public class AddressSaveTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status>{
    final ConfirmOrderActivity activity;
    
    private AddressSaveTask(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored and only the activity is kept, so callers can pass null.
     */
    public AddressSaveTask(ConfirmOrderActivity activity, AddressSaveTask unused) {
        this(activity);
    }
    
    
    protected com.cytavan.tastefashion.model.Status requestSetAddress(String... params) {
        ServiceFactory client = ServiceFactory.getInstance();
        com.cytavan.tastefashion.model.Status status = client.getProductService().setAddressInfo(params[0]);
        return status;
    }
    
    protected void handleSetAddressResult(com.cytavan.tastefashion.model.Status s) {
        super.onPostExecute(s);
        // Only a non-null Status whose status text equals "ok" shows the first toast text; a null
        // result or any other text shows the second.
        if (s != null && "ok".equals(s.getStatus())) {
            ToastUtils.showToast(activity, "设置地址成功");
        } else {
            ToastUtils.showToast(activity, "设置地址失败");
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        return requestSetAddress(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status s) {
        handleSetAddressResult(s);
    }
    
    
}
