/*
 * Posted by toggleAnimation after a delay, it sets the spring's end value to 1 when its current
 * value is exactly 0 and to 0 otherwise.
 */
package unnamed;

import com.facebook.rebound.Spring;

public class ToggleRunnable2 implements Runnable {
    final MenuFragment fragment;

    Spring animation;

    ToggleRunnable2(final MenuFragment fragment, Spring animation1) {
        this.fragment = fragment;
        animation = animation1;
    }

    @Override
    public void run() {
        if (animation.getCurrentValue() == 0) {
            animation.setEndValue(1);
        } else {
            animation.setEndValue(0);
        }
    }
}
