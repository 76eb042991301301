/*
 * Reloads a user by ID and makes them the global current user. It then dismisses the progress
 * dialog, broadcasts an "updateMine" intent and closes the edit screen with the close animation.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.AsyncTask;

import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;

public class UserRefreshTask extends AsyncTask<Integer, Void, User> {

    final PersonalUpdateActivity activity;

    UserRefreshTask(PersonalUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    protected User doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getUserService().getUserInfo(params[0]);
    }

    @Override
    protected void onPostExecute(User user) {
        super.onPostExecute(user);
        if (user != null) {
            //更新用户信息
            AppConfig.currentUser = user;
            // Everything in this block runs only for a non-null user. On failure the progress
            // dialog stays open and the activity is not finished.
            activity.progressDialog.dismiss();
            //发送通知更新Mine界面
            activity.sendBroadcast(new Intent("updateMine"));

            activity.finish();
            activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        }
    }
}
