/*
 * Sends updated personal information to the server. On success it starts a UserRefreshTask for the
 * current user, which reloads the user and closes the edit screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;

public class ProfileRefreshTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {

    final PersonalUpdateActivity activity;


    private ProfileRefreshTask(PersonalUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is unused; this constructor only exposes the private one.
     */
    public ProfileRefreshTask(PersonalUpdateActivity activity, ProfileRefreshTask ignored) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        // params[0] is the personal-info payload as a string.
        return ServiceFactory.getInstance().getUserService().uploadPersonalInfo(params[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        // Error code 1 means success. Otherwise no reload happens and the screen stays open.
        if (status != null && status.getErrorCode() == 1) {
            new UserRefreshTask(activity).execute(AppConfig.currentUser.getUserID());
        }
    }
}
