/*
 * Receives broadcasts for the main screen and, whatever intent arrives, has the activity's mine
 * fragment reload the user, doing nothing when that fragment is null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavan.tastefashion.ui.activity.MainActivity;

public class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    private MainActivityReceiver(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * The second argument is ignored; this constructor only forwards to the private one.
     */
    public MainActivityReceiver(MainActivity paramMainActivity, MainActivityReceiver ignored) {
        this(paramMainActivity);
    }


    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        if (MainActivity.getMineFragment(activity) != null) {
            MainActivity.getMineFragment(activity).loadUser();
        }
    }
}
