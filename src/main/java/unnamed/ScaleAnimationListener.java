/*
 * Rebound spring listener that scales a view on both axes by 1 - 0.5 × the spring value: 0 gives
 * full size, 0.4 gives 0.8, and 1 gives half size.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ScaleAnimationListener extends SimpleSpringListener {

    private View targetView;

    final ShoppingCarActivity activity;

    public ScaleAnimationListener(ShoppingCarActivity activity, View view) {
        this.activity = activity;
        this.targetView = view;
    }

    /**
     * setScaleX and setScaleY need a newer API level, and the annotation silences lint's check.
     */
    @SuppressLint("NewApi")
    @Override
    public void onSpringUpdate(Spring animatedValue) {
        float scaleValue = 1 - 0.5F * (float)animatedValue.getCurrentValue();
        targetView.setScaleX(scaleValue);
        targetView.setScaleY(scaleValue);
    }
}
