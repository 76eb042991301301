package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Shrinks a view as its spring moves: scale is 1 minus half the spring value, so 0 gives full
 * size, 1 gives half size and an overshoot to 1.2 gives 0.4.
 */
class ScaleViewAnimatorListener extends SimpleSpringListener {
    final ShowFragment fragment;

    private View targetView;

    public ScaleViewAnimatorListener(ShowFragment showFragment, View view) {
        fragment = showFragment;
        targetView = view;
    }

    @Override
    @SuppressLint("NewApi")
    public void onSpringUpdate(Spring value) {
        float scaleValue = 1 - (float) value.getCurrentValue() * 0.5f;
        targetView.setScaleX(scaleValue);
        targetView.setScaleY(scaleValue);
    }
}
