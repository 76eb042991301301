/*
 * Gathers notification settings through a chainable builder. The setters write straight into a
 * Notification created in the constructor or into its flag bits. build hands the whole builder to
 * NotificationFactory.instance, which produces the result. The timestamp defaults to construction
 * time and the stream type to -1, the default stream.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilder {
    Context context;
    Notification notification;

    int number;
    PendingIntent contentIntent;
    PendingIntent deleteIntent;
    CharSequence contentTitle;
    CharSequence contentText;
    CharSequence contentInfo;
    Bitmap largeIcon;
    int progressMax;
    int progress;
    boolean ongoing;
    boolean localOnly;
    CharSequence subText;
    int priority;
    RemoteViews contentView;
    NotificationStyle style;
    /**
     * The actions list starts empty rather than null.
     */
    ArrayList<NotificationAction> actions = new ArrayList<NotificationAction>();

    public NotificationBuilder(Context context) {
        this.notification = new Notification();
        this.context = context;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        priority = 0;
    }

    /**
     * Sets or clears the mask bits in notification.flags and leaves the others alone. For example,
     * flags 0x01 with mask 0x10 and true gives 0x11, and false then gives 0x01 again.
     */
    private void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public NotificationBuilder setSmallIcon(int icon) {
        notification.icon = icon;
        return this;
    }

    public NotificationBuilder setWhen(long when) {
        notification.when = when;
        return this;
    }

    public NotificationBuilder setTicker(CharSequence tickerText) {
        notification.tickerText = tickerText;
        return this;
    }

    /**
     * With auto-cancel set, the notification is removed when the user taps it.
     */
    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
        return this;
    }

    /**
     * Each call builds from the builder's current state, so calling it again after more setters
     * reflects the changes.
     */
    public Notification build() {
        return NotificationFactory.instance.build(this);
    }


}
