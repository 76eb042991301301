package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Builds the swipe menu with a single delete item for each notification row.
 */
public class NotificationMenuCreator implements SwipeMenuCreator {
    final MessageListActivity activity;

    public NotificationMenuCreator(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        // A red background marks the item as destructive.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // Width is given in dp and converted to pixels, so it scales with screen density.
        deleteItem.setWidth(AppUtils.dpToPx(90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        // This is the only item, so its menu index is 0.
        menu.addMenuItem(deleteItem);
    }
}
