/*
 * Sends a spring toward the opposite end. If its current value is exactly 0 the target becomes 1,
 * otherwise 0, so a spring caught midway heads back to 0.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.UpdteAddressActivity;
import com.facebook.rebound.Spring;

public class ToggleValueRunnable implements Runnable {
    final UpdteAddressActivity activity;
    Spring animator;

    public ToggleValueRunnable(UpdteAddressActivity activity, Spring animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void run() {
        if (animator.getCurrentValue() == 0) {
            animator.setEndValue(1.0);
        } else {
            animator.setEndValue(0.0);
        }
    }
}
