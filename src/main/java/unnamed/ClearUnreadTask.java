package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MessageActivity;

/**
 * Clears the unread state for one type, then reloads all unread counts.
 */
public class ClearUnreadTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
    final MessageActivity activity;

    private ClearUnreadTask(MessageActivity activity) {
        this.activity = activity;
    }

    public ClearUnreadTask(MessageActivity activity, ClearUnreadTask unused) {
        this(activity);
    }

    protected com.cytavan.tastefashion.model.Status clearUnread(Integer... integers) {
        // A signed-out user is sent as user ID 0.
        int userId = 0;
        if (AppConfig.currentUser != null)
            userId = AppConfig.currentUser.getUserID();
        return ServiceFactory.getInstance().getUserService()
                .readNotificationByType(userId, integers[0]);
    }

    protected void onClearUnreadResult(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            // Only a successful clear restarts the count chain.
            if (result.getErrorCode() == 1) {
                // The chain must start at type 0, since each step advances the type and the result
                // depends on it.
                MessageActivity.setCurrentType(activity, 0);
                new UnreadCountTask(activity, null).execute(MessageActivity
                        .getCurrentType(activity));
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... integers) {
        return clearUnread(integers);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        onClearUnreadResult(status);
    }
}
