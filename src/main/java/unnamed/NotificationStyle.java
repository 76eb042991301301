package unnamed;

import android.app.Notification;

/**
 * The expanded look of a notification built with NotificationBuilder. A style is attached to one
 * builder; it can replace the expanded title and add a summary line.
 */
public abstract class NotificationStyle {
    NotificationBuilder builder;
    CharSequence bigContentTitle;
    CharSequence summaryText;
    /**
     * Tracked apart from the text, so a summary set to null still counts as set.
     * NotificationFactory checks this flag, not the text.
     */
    boolean summaryTextSet = false;

    /**
     * Attaching also makes this the builder's style. Passing the current builder again does
     * nothing. Passing null detaches without clearing the old builder's style field.
     */
    public void setBuilder(NotificationBuilder builder) {
        if (this.builder != builder) {
            this.builder = builder;
            if (this.builder != null) {
                this.builder.style = this;
            }
        }
    }

    /**
     * Builds the attached builder's notification, or returns null when no builder is attached.
     */
    public Notification build() {
        Notification notification = null;
        if (builder != null) {
            notification = builder.build();
        }
        return notification;
    }
}
