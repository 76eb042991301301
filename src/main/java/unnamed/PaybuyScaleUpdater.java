/*
 * Scales a view from the spring's current value on each update using 1 − 0.5 × value: value 0
 * leaves it at 1.0, value 1 halves it, and value 0.2 gives 0.9.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class PaybuyScaleUpdater
        extends SimpleSpringListener {
    final PaybuyActivity activity;
    private View target;

    public PaybuyScaleUpdater(PaybuyActivity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    @SuppressLint("NewApi")
    @Override
    public void onSpringUpdate(Spring animValue) {
        // If the spring overshoots outside 0..1, the scale goes above 1 or below 0.5.
        float scale = 1 - (float) animValue.getCurrentValue() * 0.5f;
        target.setScaleX(scale);
        target.setScaleY(scale);
    }
}
