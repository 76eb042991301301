package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.UserLoginResult;
import com.cytavan.tastefashion.ui.activity.LoginWoshareActivity;

/**
 * Exchanges the WoShare access token (params[0]) for the WoShare profile
 * (UserService.loginByPassword, op GSLogin). An answer that names the account (username) is a
 * success: the profile goes to LoginWoshareActivity.handleLoginResult, which signs in with it
 * (LoginSubmitTask). Otherwise the server's message is toasted and the WoShare screen closes.
 */
public class WoShareTokenTask extends AsyncTask<String, Void, UserLoginResult> {

    final LoginWoshareActivity activity;

    private WoShareTokenTask(LoginWoshareActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is never read. This is the only public way to create the task.
     */
    public WoShareTokenTask(LoginWoshareActivity activity, WoShareTokenTask unused) {
        this(activity);
    }

    @Override
    protected UserLoginResult doInBackground(String... params) {
        // With no token nothing is requested. The null result then shows the no-connection message
        // in onPostExecute.
        if (params.length == 0 || params[0] == null) {
            return null;
        }
        return ServiceFactory.getInstance().getUserService().loginByPassword(params[0]);
    }

    @Override
    protected void onPostExecute(UserLoginResult result) {
        super.onPostExecute(result);
        // Success needs a username that is not blank after trimming. Any other answer from the
        // server counts as a failed login.
        if (result != null && result.getUsername() != null && result.getUsername().trim().length() > 0) {
            LoginWoshareActivity.handleLoginResult(activity, result);
            return;
        }
        // The dialog may be null or already closed, so it is dismissed only while it is showing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null result gives the connection message, a non-empty server msg is shown as it is,
        // and an empty one gives the fixed failure text.
        String message = result == null ? "无法连接到服务器，请查看网络连接..."
                : (result.getMsg() != null && result.getMsg().length() > 0 ? result.getMsg() : "沃享登录失败");
        ToastUtils.showToast(activity.getApplicationContext(), message);
        // The WoShare screen closes on every failure path, including a null result.
        LoginWoshareActivity.closeActivity(activity);
    }
}
