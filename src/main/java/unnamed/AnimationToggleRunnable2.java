/*
 * Flips a rebound Spring's target between 0 and 1 each time it runs; any nonzero end value counts
 * as set and goes back to 0.
 */
package unnamed;

import com.facebook.rebound.Spring;

public class AnimationToggleRunnable2 implements Runnable {
    final ShowFragment fragment;

    Spring animationValue;

    AnimationToggleRunnable2(ShowFragment showFragment, Spring animationValue) {
        fragment = showFragment;
        this.animationValue = animationValue;
    }

    @Override
    public void run() {
        if (animationValue.getEndValue() == 0) {
            animationValue.setEndValue(1);
        } else {
            animationValue.setEndValue(0);
        }
    }
}
