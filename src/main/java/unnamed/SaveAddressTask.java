/*
 * Sends an address string, given as the first execute argument, to the user service in the
 * background. An error code of 1 counts as success: the address activity sets result code 3,
 * finishes and slides out to the right. Any other code, or a null result, shows a failure toast
 * and keeps the screen open.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.UpdteAddressActivity;

public class SaveAddressTask extends AsyncTask<String, Integer, com.cytavan.tastefashion.model.Status> {
    final UpdteAddressActivity activity;

    public SaveAddressTask(UpdteAddressActivity activity) {
        this.activity = activity;
    }
    public SaveAddressTask(UpdteAddressActivity activity, SaveAddressTask unused) { this(activity); }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        return ServiceFactory.getInstance().getUserService().setAddressInfo(
                params[0]);
    }


    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null && result.getErrorCode() == 1) {
            activity.setResult(3);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "设置地址失败");
        }
    }
}
