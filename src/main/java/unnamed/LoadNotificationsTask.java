package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.NotificationList;
import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Loads one page of notifications of the activity's type, eight per page.
 */
public class LoadNotificationsTask extends AsyncTask<Integer, Integer, NotificationList> {
    final MessageListActivity activity;

    private LoadNotificationsTask(MessageListActivity activity) {
        this.activity = activity;
    }

    public LoadNotificationsTask(MessageListActivity activity, LoadNotificationsTask unused) {
        this(activity);
    }

    protected NotificationList loadNotifications(Integer... integers) {
        // Requires a signed-in user; the page number is read from the activity when the task runs.
        return ServiceFactory.getInstance().getUserService()
                .getNotificationList(AppConfig.currentUser.getUserID(),
                        MessageListActivity.getNotificationType(activity), 8, MessageListActivity.getCurrentPage(activity),
                        AppConfig.address);
    }

    protected void showNotifications(NotificationList result) {
        super.onPostExecute(result);
        if (result != null) {
            // A null list keeps the current rows but still ends the refresh.
            if (result.getNotificationList() != null) {
                // Page 1 replaces the rows, later pages append to them.
                if (MessageListActivity.getCurrentPage(activity) == 1)
                    MessageListActivity.getNotifications(activity).clear();
                MessageListActivity.getNotifications(activity).addAll(result.getNotificationList());
                MessageListActivity.getAdapter(activity).setNotifications(MessageListActivity.getNotifications(activity));
            }
        }
        // Always called, even on a null result, so the pull indicator never stays spinning.
        MessageListActivity.getListView(activity).onRefreshComplete();
    }

    @Override
    protected NotificationList doInBackground(Integer... integers) {
        return loadNotifications(integers);
    }

    @Override
    protected void onPostExecute(NotificationList notificationList) {
        showNotifications(notificationList);
    }
}
