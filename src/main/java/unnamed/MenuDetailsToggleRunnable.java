/*
 * Flips a spring's target between rest and pressed each time it runs, driving whatever listeners
 * are attached to that spring.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.facebook.rebound.Spring;

public class MenuDetailsToggleRunnable implements Runnable {

        final MenuDetailsActivity activity;

        Spring animation;

        public MenuDetailsToggleRunnable(final MenuDetailsActivity activity, Spring animation) {
                this.activity = activity;
                this.animation = animation;
    }

    @Override
    public void run() {
        // Only an end value of exactly 0.0 moves to 1.0; any other end value is sent back to 0.0.
        if (animation.getEndValue() == 0.0) {
            animation.setEndValue(1.0);
        } else {
            animation.setEndValue(0.0);
        }
    }
}
