package unnamed;

import android.app.PendingIntent;

/**
 * One action button of a notification built with NotificationBuilder: its icon, its label and the
 * intent sent when it is tapped.
 */
public class NotificationAction {
    /**
     * These are plain mutable fields. NotificationFactory passes them unchanged to addAction.
     */
    public int icon;
    public CharSequence title;
    public PendingIntent actionIntent;

    public NotificationAction(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
