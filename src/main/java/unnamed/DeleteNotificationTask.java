package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Deletes one notification by ID and reloads the list from the first page.
 */
public class DeleteNotificationTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
    final MessageListActivity activity;

    DeleteNotificationTask(MessageListActivity activity) {
        this.activity = activity;
    }

    protected com.cytavan.tastefashion.model.Status deleteNotification(Integer... integers) {
        // Requires a signed-in user; the first argument is the notification ID.
        return ServiceFactory.getInstance().getUserService()
                .removeNotification(AppConfig.currentUser.getUserID(), integers[0]);
    }

    protected void onDeleteResult(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.getErrorCode() == 1) {
                // Resetting to page 1 makes the reload replace the list rather than append to it.
                MessageListActivity.setCurrentPage(activity, 1);
                new LoadNotificationsTask(activity, null).execute();
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... integers) {
        return deleteNotification(integers);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        onDeleteResult(status);
    }
}
