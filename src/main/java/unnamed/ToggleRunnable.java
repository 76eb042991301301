/*
 * Flips a spring's target between 0 and 1 each time it runs.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.facebook.rebound.Spring;

public class ToggleRunnable implements Runnable {

    Spring progress;
    final ProblemDetailActivity activity;

    public ToggleRunnable(ProblemDetailActivity activity, Spring progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        // An end value of exactly 0 moves to 1. Any other end value, including one between 0 and
        // 1, moves to 0.
        if (progress.getEndValue() == 0.0D)
            progress.setEndValue(1.0D);
        else
            progress.setEndValue(0.0D);
    }
}
