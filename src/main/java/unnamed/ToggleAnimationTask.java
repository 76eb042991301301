/*
 * Runnable that flips a Rebound spring's target: a current value of exactly 0 sends it toward 1,
 * and any other value sends it toward 0.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;
import com.facebook.rebound.Spring;

public class ToggleAnimationTask implements Runnable {

    Spring animator;

    final ShoppingCarActivity activity;

    public ToggleAnimationTask(ShoppingCarActivity activity, Spring animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void run() {
        // The comparison is exact, so a spring caught mid-way, for example at 0.3, is sent back to
        // 0.
        if (animator.getCurrentValue() == 0) {
            animator.setEndValue(1);
        } else {
            animator.setEndValue(0);
        }
    }
}
