/*
 * Sends a rebound Spring toward the opposite end: a spring resting at exactly 0 is sent to 1, and
 * any other current value, such as 0.3, sends it back to 0.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;
import com.facebook.rebound.Spring;

public class AnimationToggleRunnable
        implements Runnable {

    final PaybuyActivity activity;
    Spring animValue;

    public AnimationToggleRunnable(PaybuyActivity activity, Spring animValue) {
        this.activity = activity;
        this.animValue = animValue;
    }

    @Override
    public void run() {
        if (animValue.getCurrentValue() == 0.0) {
            animValue.setEndValue(1.0);
        } else {
            animValue.setEndValue(0.0);
        }
    }
}
