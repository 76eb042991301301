package unnamed;

import com.cytavan.tastefashion.ui.activity.UpdteAddressActivity;

/**
 * Flips the animated value to 1.0 when it is 0, otherwise back to 0.0.
 */
public class ToggleValueRunnable implements Runnable {
    final UpdteAddressActivity activity;
    qr animator;

    public ToggleValueRunnable(UpdteAddressActivity activity, qr animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void run() {
        if (animator.c() == 0) {
            animator.b(1.0);
        } else {
            animator.b(0.0);
        }
    }
}
