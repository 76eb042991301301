/*
 * Submits an order evaluation in the background and acts on the returned status code. On success
 * it returns result 5 to the caller and closes the screen. Login errors open the login screen, and
 * -1 shows the server's message.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

public class EvaluateSubmitTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {

    final EvaluateOrderActivity activity;

    private EvaluateSubmitTask(EvaluateOrderActivity context) {
        this.activity = context;
    }

    public EvaluateSubmitTask(EvaluateOrderActivity context, EvaluateSubmitTask ignored) {
        this(context);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        com.cytavan.tastefashion.model.Status status;
        // With no logged-in user, no request is sent. A local Status with code -3 is returned
        // instead, so onPostExecute sends the user to login.
        if (AppConfig.currentUser != null
                || AppConfig.currentUser != null) {
            // params[0] is sent along with the user id, the activity's order code and three
            // AppConfig values.
            status = ServiceFactory
                    .getInstance()
                    .getOrderService()
                    .submitOrderComment(AppConfig.currentUser.getUserID(),
                            EvaluateOrderActivity.getOrderCode(activity), params[0],
                            AppConfig.maxImageCount,
                            AppConfig.address, AppConfig.deviceToken);
        } else {
            status = new com.cytavan.tastefashion.model.Status();
            status.setErrorCode(-3);
        }
        return status;
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.getErrorCode() == 1) {
                // setResult(5) is set before finish so the starting activity receives it. Codes
                // other than 1, -2, -1 and -3, or a null result, do nothing.
                activity.setResult(5);
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_slide_back_in,
                        R.anim.activity_slide_back_out);
            } else if (result.getErrorCode() == -2) {
                AppUtils.toLogin(activity);
            } else if (result.getErrorCode() == -1) {
                ToastUtils.showToast(activity, result.getStatus());
            } else if (result.getErrorCode() == -3) {
                AppUtils.toLogin(activity);
            }
        }
    }
}
