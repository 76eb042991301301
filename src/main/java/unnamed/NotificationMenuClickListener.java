package unnamed;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.cytavan.tastefashion.model.Notification;
import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Deletes the notification in the swiped row when its delete item is chosen.
 */
public class NotificationMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MessageListActivity activity;

    public NotificationMenuClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Index 0 is the delete item; other indexes do nothing.
            case 0:
                // Position must be within the current notification list.
                new DeleteNotificationTask(activity).execute(((Notification) MessageListActivity.getNotifications(activity).get(position))
                        .getID());
                break;
        }
    }
}
