/*
 * Flips a spring's target between 0 and 1 each time it runs, so the spring's listeners animate
 * toward the new end.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.facebook.rebound.Spring;

public class MenuDraftToggleRunnable implements Runnable {

        final MenuDraftActivity activity;

        Spring animation;

        public MenuDraftToggleRunnable(final MenuDraftActivity activity, Spring animation) {
                this.activity = activity;
                this.animation = animation;
    }

    @Override
    public void run() {
        // An end value of exactly 0.0 becomes 1.0; every other end value becomes 0.0.
        if (animation.getEndValue() == 0.0) {
            animation.setEndValue(1.0);
        } else {
            animation.setEndValue(0.0);
        }
    }
}
