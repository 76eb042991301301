/*
 * Fills the platform Notification.Builder from a NotificationBuilder's fields in one pass and adds
 * the optional parts only when they are set. After build, the builder notification's raw flags and
 * stream type are copied onto the result.
 */
package unnamed;

import android.app.Notification;

/**
 * Turns the settings collected by a NotificationBuilder into a Notification. Icon, time, ticker,
 * flags and stream type come from the builder's own Notification; the texts, intents, progress,
 * actions and style are applied through the platform's Notification.Builder.
 */
public class NotificationFactory {

    /**
     * One shared instance is enough because build keeps no state between calls.
     */
    static final NotificationFactory instance = new NotificationFactory();

    @SuppressWarnings("deprecation")
    public Notification build(NotificationBuilder b) {
        Notification base = b.notification;
        Notification.Builder builder = new Notification.Builder(b.context)
                .setWhen(base.when)
                .setSmallIcon(base.icon)
                .setTicker(base.tickerText)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentInfo(b.contentInfo)
                .setSubText(b.subText)
                .setNumber(b.number)
                .setContentIntent(b.contentIntent)
                .setDeleteIntent(b.deleteIntent)
                .setLargeIcon(b.largeIcon)
                .setOngoing(b.ongoing)
                .setLocalOnly(b.localOnly)
                .setPriority(b.priority)
                .setAutoCancel((base.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A progress bar is added only for a positive maximum, so progressMax 0 means no bar. The
        // bar is never indeterminate.
        if (b.progressMax > 0) {
            builder.setProgress(b.progressMax, b.progress, false);
        }
        if (b.contentView != null) {
            builder.setContent(b.contentView);
        }
        for (NotificationAction action : b.actions) {
            builder.addAction(action.icon, action.title, action.actionIntent);
        }
        // The big-text style is attached only when the style gives an expanded title or a summary
        // line; its expanded text reuses contentText.
        if (b.style != null && (b.style.bigContentTitle != null || b.style.summaryTextSet)) {
            Notification.BigTextStyle style = new Notification.BigTextStyle()
                    .bigText(b.contentText);
            if (b.style.bigContentTitle != null) {
                style.setBigContentTitle(b.style.bigContentTitle);
            }
            if (b.style.summaryTextSet) {
                style.setSummaryText(b.style.summaryText);
            }
            builder.setStyle(style);
        }
        Notification notification = builder.build();
        // Or-ing keeps the flags the platform builder already set and adds every flag of the
        // builder's own notification.
        notification.flags |= base.flags;
        notification.audioStreamType = base.audioStreamType;
        return notification;
    }
}
