package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Press feedback of LoginActivity's sign-in buttons: while the spring runs, the tapped
 * platform's view shrinks with it (value 0 = full size, value 1 = 80%).
 */
public class AuthPopupAnimListener extends SimpleSpringListener {

    final LoginActivity activity;
    private final View targetView;

    public AuthPopupAnimListener(LoginActivity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    @Override
    public void onSpringUpdate(Spring value) {
        if (targetView == null) {
            return;
        }
        // 0 gives 1.0, 0.5 gives 0.9 and 1 gives 0.8. Overshoot past 1 shrinks the view below 80%.
        float scale = 1f - (float) value.getCurrentValue() * 0.2f;
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
    }
}
