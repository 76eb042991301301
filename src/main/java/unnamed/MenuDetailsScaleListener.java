/*
 * Spring listener that scales a view down as the spring value rises from 0 to 1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class MenuDetailsScaleListener extends SimpleSpringListener {

        final MenuDetailsActivity activity;

        private View target;

        public MenuDetailsScaleListener(final MenuDetailsActivity activity, View target) {
                this.activity = activity;
                this.target = target;
        }
        @SuppressLint("NewApi")
        @Override
        public void onSpringUpdate(Spring animationValue) {
            // The scale is 1.0 minus half the spring value. For example, a value of 0 gives full
            // size, 0.4 gives 0.8 and 1 gives half size.
            float scale = 1.0f - (float) animationValue.getCurrentValue() * 0.5f;
            target.setScaleX(scale);
            target.setScaleY(scale);
        }

}
