/*
 * Shrinks a view as a spring moves, scaling it evenly on both axes from the spring's current
 * value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.UpdteAddressActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ScaleAnimationListener3 extends SimpleSpringListener {
    final UpdteAddressActivity activity;
    private View view = null;

    public ScaleAnimationListener3(UpdteAddressActivity activity,
                                   View view) {
        this.activity = activity;
        this.view = view;
    }

    @SuppressLint("NewApi")
    @Override
    public void onSpringUpdate(Spring animatedValue) {
        // Maps spring value 0 to full size and 1 to half size; for example, 0.4 gives 1 - 0.2 =
        // 0.8.
        float scale = 1.0f - (float) animatedValue.getCurrentValue() * 0.5f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
