package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.LoginStatus;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.LoginActivity;

/**
 * Signs in with a QQ / WeChat / Weibo account: params[0] is the user JSON built by LoginActivity
 * from the platform's profile (UserService.login, op bindGUIDandUserID2, which registers the
 * account on first use). On success the user is loaded (getUserInfo), becomes the current user,
 * the id and session token are stored for the next start, the Mine screen is told
 * ("updateMine"), and the login screen closes with result 8. On failure the reason is toasted
 * and the screen stays.
 */
public class ThirdLoginTask extends AsyncTask<String, Void, LoginStatus> {

    final LoginActivity activity;
    /**
     * Set in the background only when sign-in returns error code 1; otherwise null. Read in
     * onPostExecute.
     */
    private User user;

    private ThirdLoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    public ThirdLoginTask(LoginActivity activity, ThirdLoginTask unused) {
        this(activity);
    }

    @Override
    protected LoginStatus doInBackground(String... params) {
        // params[0] must be present; executing with no argument throws.
        LoginStatus status = login(params[0]);
        // Error code 1 is success here and in storeSession. The user is fetched only then.
        if (status != null && status.getErrorCode() == 1) {
            user = ServiceFactory.getInstance().getUserService().getUserInfo(status.getUserID());
        }
        return status;
    }

    @Override
    protected void onPostExecute(LoginStatus status) {
        super.onPostExecute(status);
        // The progress dialog is closed before either outcome.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A sign-in that succeeds but whose user could not be loaded is reported as a failure.
        if (storeSession(activity, status, user)) {
            ToastUtils.showToast(activity.getApplicationContext(), "登录成功");
            // Result code 8 tells the caller that a third-party login succeeded.
            activity.setResult(8);
            activity.finish();
            activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), failureText(status));
        }
    }

    /** Sends the user JSON to the sign-in service for this device. */
    static LoginStatus login(String userJson) {
        // The client-type slot carries AppConfig.maxImageCount and the device id AppConfig.cityName
        // (the IMEI), as in the app's other calls.
        return ServiceFactory.getInstance().getUserService().login(userJson, AppConfig.guid,
                AppConfig.maxImageCount, AppConfig.cityName, AppConfig.address);
    }

    /**
     * Makes a successful sign-in the app's session: current user, token, and the stored
     * "userID" / "token" preferences read at the next start; tells the Mine screen. Returns false,
     * changing nothing, when the sign-in failed or the user could not be loaded.
     */
    static boolean storeSession(Context context, LoginStatus status, User user) {
        if (status == null || status.getErrorCode() != 1 || user == null) {
            return false;
        }
        AppConfig.currentUser = user;
        // A null token is stored as "", so the token preference is never null.
        AppConfig.deviceToken = status.getToken() == null ? "" : status.getToken();
        AppUtils.savePreference(context, "userID", String.valueOf(status.getUserID()));
        AppUtils.savePreference(context, "token", AppConfig.deviceToken);
        // Sent after the preferences are saved, so the Mine screen reads the new session.
        context.sendBroadcast(new Intent("updateMine"));
        return true;
    }

    static String failureText(LoginStatus status) {
        if (status == null) {
            return "无法连接到服务器，请查看网络连接...";
        }
        // The server's text is shown only for a failed code with non-empty text. A code-1 status
        // whose user failed to load gets the generic message.
        if (status.getStatus() != null && status.getStatus().length() > 0 && status.getErrorCode() != 1) {
            return status.getStatus();
        }
        return "登录失败，请稍后再试";
    }
}
