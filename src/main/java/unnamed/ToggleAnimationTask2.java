/*
 * Runnable for ProblemFragment that toggles a rebound spring's target between 0 and 1 each time it
 * runs.
 */
package unnamed;

import com.facebook.rebound.Spring;

public class ToggleAnimationTask2 implements Runnable {
        Spring animatedValue;
        final ProblemFragment owner;

    ToggleAnimationTask2(ProblemFragment owner, Spring animatedValue) {
            this.owner = owner;
            this.animatedValue = animatedValue;
        }

        @Override
        public void run() {
            // Only an exact 0.0 heads for 1; a spring still moving, say at 0.4, is sent back to 0.
            if (animatedValue.getCurrentValue() == 0.0) {
                animatedValue.setEndValue(1.0);
            } else {
                animatedValue.setEndValue(0);
            }
        }
    }
