package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.NotificationList;
import com.cytavan.tastefashion.ui.activity.MessageActivity;

/**
 * Loads unread counts one notification type at a time, each result starting the next request.
 */
public class UnreadCountTask extends AsyncTask<Integer, Integer, NotificationList> {

    final MessageActivity activity;

    private UnreadCountTask(MessageActivity activity) {
        this.activity = activity;
    }

    public UnreadCountTask(MessageActivity activity, UnreadCountTask unused) {
        this(activity);
    }

    protected NotificationList loadUnread(Integer... integers) {
        // Requires a signed-in user; the first argument is the type being queried.
        return ServiceFactory.getInstance().getUserService()
                .getNewNotificationCount(AppConfig.currentUser.getUserID(), integers[0],
                        AppConfig.address);
    }

    protected void showUnread(NotificationList result) {
        super.onPostExecute(result);
        if (result != null) {
            // Each type's result starts loading the next type; type 3 is skipped
            switch (MessageActivity.getCurrentType(activity)) {
                case 0:
                    // A count of zero or less hides that type's badge rather than showing 0.
                    if (result.getUnreadCount() > 0) {
                        MessageActivity.getLikeCountView(activity).setText(
                                new StringBuilder("").append(
                                        result.getUnreadCount()).toString());
                        MessageActivity.getLikeCountView(activity).setVisibility(View.VISIBLE);
                    } else {
                        MessageActivity.getLikeCountView(activity).setVisibility(View.GONE);
                    }
                    // The type is advanced before the next task reads it, so the new task asks for
                    // the next type.
                    MessageActivity.setCurrentType(activity, MessageActivity.getCurrentType(activity) + 1);
                    new UnreadCountTask(activity).execute(MessageActivity
                            .getCurrentType(activity));
                    break;
                case 1:
                    if (result.getUnreadCount() > 0) {
                        MessageActivity.getReplyCountView(activity).setText(
                                new StringBuilder("").append(
                                        result.getUnreadCount()).toString());
                        MessageActivity.getReplyCountView(activity).setVisibility(View.VISIBLE);
                    } else {
                        MessageActivity.getReplyCountView(activity).setVisibility(View.GONE);
                    }
                    MessageActivity.setCurrentType(activity, MessageActivity.getCurrentType(activity) + 1);
                    new UnreadCountTask(activity).execute(MessageActivity
                            .getCurrentType(activity));
                    break;
                case 2:
                    if (result.getUnreadCount() > 0) {
                        MessageActivity.getShareCountView(activity).setText(
                                new StringBuilder("").append(
                                        result.getUnreadCount()).toString());
                        MessageActivity.getShareCountView(activity).setVisibility(View.VISIBLE);
                    } else {
                        MessageActivity.getShareCountView(activity).setVisibility(View.GONE);
                    }
                    // Adding 2 here moves from type 2 straight to type 4.
                    MessageActivity.setCurrentType(activity, MessageActivity.getCurrentType(activity) + 2);
                    new UnreadCountTask(activity).execute(MessageActivity
                            .getCurrentType(activity));
                    break;
                case 4:
                    if (result.getUnreadCount() > 0) {
                        MessageActivity.getNotifyCountView(activity).setText(
                                new StringBuilder("").append(
                                        result.getUnreadCount()).toString());
                        MessageActivity.getNotifyCountView(activity).setVisibility(View.VISIBLE);
                    } else {
                        MessageActivity.getNotifyCountView(activity).setVisibility(View.GONE);
                    }
                    // Type 4 ends the chain; no further request is started.
                    break;
            }
        }
    }

    @Override
    protected NotificationList doInBackground(Integer... integers) {
        return loadUnread(integers);
    }

    @Override
    protected void onPostExecute(NotificationList notificationList) {
        showUnread(notificationList);
    }
}
