/*
 * Spring listener that shrinks a view as the spring moves from 0 to 1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class DraftScaleListener extends SimpleSpringListener {

        final MenuDraftActivity activity;

        private View target;

        public DraftScaleListener(final MenuDraftActivity activity, View target) {
                this.activity = activity;
                this.target = target;
        }

        @SuppressLint("NewApi")
        @Override
    public void onSpringUpdate(Spring animationValue) {
        // The scale runs linearly from 1.0 down to 0.5. For example, a spring value of 0 gives
        // 1.0, 0.5 gives 0.75 and 1 gives 0.5; overshoot past 1 shrinks the view further.
        float scale = 1.0f - (float) animationValue.getCurrentValue() * 0.5f;
        target.setScaleX(scale);
        target.setScaleY(scale);
    }

}
