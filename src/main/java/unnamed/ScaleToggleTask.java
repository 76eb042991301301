/*
 * Runnable that flips a spring's target between 0 and 1, depending on whether its current value is
 * exactly 0.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;
import com.facebook.rebound.Spring;

public class ScaleToggleTask implements Runnable {

    final PersonalUpdateActivity activity;
    Spring value;

    public ScaleToggleTask(PersonalUpdateActivity activity, Spring value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // The comparison is exact, so a spring still moving, e.g. at 0.3, counts as nonzero and is
        // sent to 0.
        if (value.getCurrentValue() == 0) {
            value.setEndValue(1);
        } else {
            value.setEndValue(0);
        }
    }
}
