/*
 * Scales one view as a spring moves. It listens for spring updates rather than acting as a pager
 * transformer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ZoomPageTransformer extends SimpleSpringListener {
    private View view;
    final ProblemDetailActivity activity;

    public ZoomPageTransformer(ProblemDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @SuppressLint("NewApi")
    @Override
    public void onSpringUpdate(Spring progress) {
        // A spring value of 0 gives full size and 1 gives half size; for example, 0.4 gives 1 -
        // 0.2 = 0.8. Values past 1 during overshoot shrink the view below half.
        float scaleFactor = 1.0F - 0.5F * (float) progress.getCurrentValue();

        // update scale x & y
        {

            // scale animation
            {
                // setScaleX and setScaleY need API level 11, and the NewApi annotation silences
                // the lint warning for that.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }

        }
    }
}
