/*
 * Spring listener that scales a view equally on both axes as the spring moves, mapping the spring
 * value v to the scale 1 - 0.5v.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ScaleUpdateListener extends SimpleSpringListener {
    
    final PersonalUpdateActivity activity;
    private View scaleTarget;

    public ScaleUpdateListener(PersonalUpdateActivity activity, View scaleTarget) {
        this.activity = activity;
        this.scaleTarget = scaleTarget;
    }

    @Override
    @SuppressLint("NewApi")
    public void onSpringUpdate(Spring value) {
        float baseScale = 1;
        float minScale = (float) 0.5;
        float progress = (float) value.getCurrentValue();
        // For example, v = 0 gives 1.0, v = 0.5 gives 0.75 and v = 1 gives 0.5. Overshoot past 1
        // shrinks the view below half size.
        float scale = baseScale - progress * minScale;
        // setScaleX and setScaleY need API 11, which the NewApi suppression covers.
        scaleTarget.setScaleX(scale);
        scaleTarget.setScaleY(scale);
    }
}
