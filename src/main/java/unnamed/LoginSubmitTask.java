package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.LoginStatus;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.LoginWoshareActivity;

/**
 * Signs in with a checked WoShare account: params[0] is the user JSON built by
 * LoginWoshareActivity from the WoShare profile (UserService.login, op bindGUIDandUserID2). On
 * success the session is stored as for the other sign-ins (ThirdLoginTask.storeSession) and the
 * WoShare screen closes with result 8, which closes the login screen too. On failure the reason
 * is toasted and the WoShare screen closes.
 */
public class LoginSubmitTask extends AsyncTask<String, Void, LoginStatus> {

    final LoginWoshareActivity activity;
    private User user;

    private LoginSubmitTask(LoginWoshareActivity activity) {
        this.activity = activity;
    }

    public LoginSubmitTask(LoginWoshareActivity activity, LoginSubmitTask unused) {
        this(activity);
    }

    @Override
    protected LoginStatus doInBackground(String... params) {
        // This uses the same login request as ThirdLoginTask.
        LoginStatus status = ThirdLoginTask.login(params[0]);
        if (status != null && status.getErrorCode() == 1) {
            // The profile is fetched only on code 1. Otherwise user stays null and storeSession
            // sees a failed status.
            user = ServiceFactory.getInstance().getUserService().getUserInfo(status.getUserID());
        }
        return status;
    }

    @Override
    protected void onPostExecute(LoginStatus status) {
        super.onPostExecute(status);
        // The progress dialog is closed before either toast.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // storeSession alone decides success, from the status and the fetched profile.
        if (ThirdLoginTask.storeSession(activity, status, user)) {
            ToastUtils.showToast(activity.getApplicationContext(), "登录成功");
            // Result 8 is set before closing, so the login screen gets it and closes too.
            activity.setResult(8);
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), ThirdLoginTask.failureText(status));
        }
        // The screen closes on success and on failure alike.
        LoginWoshareActivity.closeActivity(activity);
    }
}
