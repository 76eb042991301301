/*
 * Sends a personal-info string to the server. On success it reloads the current user through
 * UserLoadTask, which passes the user to the personal activity for display.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PersonalActivity;

public class SessionCheckTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {

    final PersonalActivity activity;

    private SessionCheckTask(PersonalActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is unused; this constructor only exposes the private one.
     */
    public SessionCheckTask(PersonalActivity activity, SessionCheckTask ignored) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        // params[0] is the payload sent as is.
        return ServiceFactory.getInstance().getUserService().uploadPersonalInfo(params[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        // Error code 1 means success. Otherwise nothing is reloaded.
        if (status != null && status.getErrorCode() == 1) {
            new UserLoadTask(activity, null).execute(AppConfig.currentUser.getUserID());
        }
    }
}
