/*
 * Handles messages for the welcome screen. A message whose what is 1, as WelcomeTimerTask sends,
 * loads the cached splash image URL into the splash image view with the activity's display
 * options.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.ui.activity.WelcomeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WelcomeImageHandler extends Handler {
    final WelcomeActivity activity;

    public WelcomeImageHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The cached URL must be non-null; an empty one skips loading.
                if (!WelcomeActivity.getCachedCity().equals("")) {
                    ImageLoader.getInstance().displayImage(
                            WelcomeActivity.getCachedCity(),
                            WelcomeActivity.getSplashImage(activity),
                            WelcomeActivity.getSplashOptions(activity));
                }
                break;
        }
    }
}
