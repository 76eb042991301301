package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Notification;
import com.cytavan.tastefashion.ui.activity.MessageListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapts the activity's notification list to rows with user, content, date, avatar and an optional
 * picture.
 */
public class NotificationAdapter extends BaseAdapter {
    private Context context;
    private List<Notification> notifications;
    final MessageListActivity activity;

    public NotificationAdapter(MessageListActivity activity, List notifications, Context context) {
        this.activity = activity;
        this.notifications = notifications;
        this.context = context;
    }

    /**
     * Replaces the list and redraws; the caller may pass the same list object after changing it.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows have no item objects; callers read the list by position instead.
        return null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call, so recycled views are never reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.notification_item, null);
        TextView userNameTextView = (TextView) convertView.findViewById(R.id.tv_username);
        // The title view is looked up but never filled.
        TextView titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
        TextView contentTextView = (TextView) convertView.findViewById(R.id.tv_notification);
        TextView dateTextView = (TextView) convertView.findViewById(R.id.tv_notification_date);
        CircleImageView avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
        MyImageView intentImage = (MyImageView) convertView.findViewById(R.id.iv_product_picture);

        userNameTextView.setText(notifications.get(position).getUserName());
        contentTextView.setText(notifications.get(position).getNotifyContent());
        dateTextView.setText(AppUtils.formatDate(notifications.get(position).getCreateDate()));



        // A null or empty avatar URL leaves the layout's default avatar.
        if (notifications.get(position).getHeadImgUrl() != null
                && !notifications.get(position).getHeadImgUrl().equals("")) {
            avatarView.setImageUrl(AppUtils.buildImageUrl(notifications.get(position).getHeadImgUrl()));
        }

        // The picture is shown only when an image URL is present, otherwise the slot is hidden.
        if (notifications.get(position).getImgUrl() != null
                && !notifications.get(position).getImgUrl().equals("")) {
            // Uses the activity's display options for the picture.
            ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(notifications.get(position).getImgUrl()), intentImage,
                    MessageListActivity.getImageOptions(activity));
            intentImage.setVisibility(View.VISIBLE);
        } else {
            intentImage.setVisibility(View.GONE);
        }

        return convertView;
    }
}
