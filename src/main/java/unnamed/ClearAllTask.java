package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Clears all notifications of the current type on the server and empties the local list on
 * success.
 */
public class ClearAllTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
    final MessageListActivity activity;

    ClearAllTask(MessageListActivity activity) {
        this.activity = activity;
    }

    protected com.cytavan.tastefashion.model.Status clearAll(Integer... integers) {
        // Requires a signed-in user.
        return ServiceFactory.getInstance().getUserService()
                .removeNotificationByType(AppConfig.currentUser.getUserID(),
                        MessageListActivity.getNotificationType(activity));
    }

    protected void onClearAllResult(final com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            // The local list is cleared only once the server reports success.
            if (result.getErrorCode() == 1) {
                MessageListActivity.getNotifications(activity).clear();
                MessageListActivity.getAdapter(activity).setNotifications(MessageListActivity.getNotifications(activity));
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... integers) {
        return clearAll(integers);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        onClearAllResult(status);
    }
}
