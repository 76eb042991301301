/*
 * Loads a user's details by ID in the background and hands them to the personal activity for
 * display.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.PersonalActivity;

public class UserLoadTask extends AsyncTask<Integer, Void, User> {

    final PersonalActivity activity;

    private UserLoadTask(PersonalActivity activity) {
        this.activity = activity;
    }

    public UserLoadTask(PersonalActivity activity, UserLoadTask ignored) {
        this(activity);
    }

    @Override
    protected User doInBackground(Integer... params) {
        // params[0] is the user ID to load.
        return ServiceFactory.getInstance().getUserService().getUserInfo(params[0]);
    }

    @Override
    protected void onPostExecute(User user) {
        super.onPostExecute(user);
        // A null result leaves the screen unchanged.
        if (user != null) {
            PersonalActivity.showUserFor(activity, user);
        }
    }
}
