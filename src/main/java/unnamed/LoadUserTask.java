/*
 * Fetches user info in the background for the id given as the first execute argument. When the
 * service returns a user, it becomes the app-wide current user that the comment tasks read for
 * their user id.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

public class LoadUserTask extends AsyncTask<Integer, Integer, User> {
    final WelcomeActivity activity;

    public LoadUserTask(WelcomeActivity activity) {
        this.activity = activity;
    }
    public LoadUserTask(WelcomeActivity activity, LoadUserTask unused) { this(activity); }

    @Override
    protected User doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getUserService().getUserInfo(params[0]);
    }

    @Override
    protected void onPostExecute(User user) {
        super.onPostExecute(user);
        if (user != null) {
            if (user != null) {
                AppConfig.currentUser = user;
            }
        }
    }
}
