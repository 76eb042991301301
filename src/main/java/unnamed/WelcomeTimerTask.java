/*
 * Timer task that, each time it runs, sends a message whose what is 1 to the activity's
 * splashHandler. The handling therefore runs on that handler's thread rather than the timer
 * thread.
 */
package unnamed;

import android.os.Message;

import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

import java.util.TimerTask;

public class WelcomeTimerTask extends TimerTask {
    final WelcomeActivity activity;

    public WelcomeTimerTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.splashHandler.sendMessage(message);
    }
}
