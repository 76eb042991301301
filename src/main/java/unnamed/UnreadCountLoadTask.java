/*
 * Fetches the current user's new-notification count and shows it as a badge in the personal
 * activity's title view. The badge is hidden when the count is zero or below.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.NotificationList;
import com.cytavan.tastefashion.ui.activity.PersonalActivity;

public class UnreadCountLoadTask extends AsyncTask<Integer, Void, NotificationList> {

    final PersonalActivity activity;

    private UnreadCountLoadTask(PersonalActivity activity) {
        this.activity = activity;
    }

    public UnreadCountLoadTask(PersonalActivity activity, UnreadCountLoadTask ignored) {
        this(activity);
    }

    @Override
    protected NotificationList doInBackground(Integer... params) {
        // The task's params are not used. The fixed 5 and AppConfig.address go straight to the
        // service, and AppConfig.currentUser must be non-null.
        return ServiceFactory.getInstance().getUserService().getNewNotificationCount(AppConfig.currentUser.getUserID(), 5, AppConfig.address);
    }

    @Override
    protected void onPostExecute(NotificationList notificationList) {
        super.onPostExecute(notificationList);
        // A null result leaves the badge exactly as it was.
        if (notificationList != null) {
            if (notificationList.getUnreadCount() > 0) {
                // Appending "" passes a string; setText with a bare int would be treated as a
                // resource ID.
                PersonalActivity.getTitleView(activity).setText(notificationList.getUnreadCount() + "");
                PersonalActivity.getTitleView(activity).setVisibility(View.VISIBLE);
            } else {
                PersonalActivity.getTitleView(activity).setVisibility(View.GONE);
            }
        }
    }
}
