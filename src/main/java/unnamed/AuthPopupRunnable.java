package unnamed;

import cn.sharesdk.framework.Platform;

import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.facebook.rebound.Spring;

/**
 * Runs shortly after a sign-in button is tapped: springs the pressed button back to full size
 * and starts the platform's authorization (LoginActivity.authorize), whose outcome comes back to
 * LoginActivity as a PlatformActionListener.
 */
public class AuthPopupRunnable implements Runnable {

    final LoginActivity activity;
    private final Spring animValue;
    private final Platform platform;

    public AuthPopupRunnable(LoginActivity activity, Spring animValue, Platform platform) {
        this.activity = activity;
        this.animValue = animValue;
        this.platform = platform;
    }

    @Override
    public void run() {
        // The spring is released before the finishing check, so the button always springs back,
        // even when no authorization starts.
        animValue.setEndValue(0.0);
        // Once the activity is finishing, no authorization is started.
        if (activity.isFinishing()) {
            return;
        }
        LoginActivity.authorize(activity, platform);
    }
}
