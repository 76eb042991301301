/*
 * Deletes a menu on a worker thread through the menu service for the current user. On success it
 * sets result code 3, finishes the activity and plays the left slide animation.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class DeleteMenuTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

    final PublishMenuActivity activity;

    DeleteMenuTask(PublishMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... menuId) {
        // AppConfig.currentUser must be set before execute; only the first id passed to execute is
        // used.
        int userId = AppConfig.currentUser.getUserID();
        return ServiceFactory.getInstance().getMenuService().deleteMenu(userId, menuId[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        // Only error code 1 counts as success; on a null status or any other code the activity
        // stays open and no message is shown.
        if (status != null && status.getErrorCode() == 1) {
            activity.setResult(3);
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
        }
    }
}
