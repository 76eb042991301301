/*
 * Decides where the welcome screen goes once it runs. On first start it initializes the
 * application and stops the location client. It then stores firststart as false and opens the
 * directional screen. On later starts it initializes and stops location the same way, then opens
 * the main screen unless the location-done flag is set. The splash advert click sets that flag. In
 * every case it then starts LoadUuidTask if the activity reports that it needs one.
 */
package unnamed;

import android.content.Intent;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.common.SysInfoApp;
import com.cytavan.tastefashion.ui.activity.DirectionalActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

public class WelcomeNavigationTask implements Runnable {
    final WelcomeActivity activity;

    public WelcomeNavigationTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (WelcomeActivity.getPrefs(activity).getBoolean("firststart", true)) {
            SysInfoApp app = (SysInfoApp)activity.getApplication();
            app.initialize();

            WelcomeActivity.getLocationClient(activity).stop();
            // A fresh editor is stored on the activity before use, so the commit below saves the
            // firststart flag.
            WelcomeActivity.setPrefsEditor(activity, WelcomeActivity.getPrefs(activity).edit());
            WelcomeActivity.getPrefsEditor(activity).putBoolean("firststart", false);
            WelcomeActivity.getPrefsEditor(activity).commit();

            Intent intent = new Intent();
            intent.setClass(activity, DirectionalActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            SysInfoApp app = (SysInfoApp)activity.getApplication();
            app.initialize();
            WelcomeActivity.getLocationClient(activity).stop();
            if (!WelcomeActivity.isLocationDone(activity)) {
                Intent intent = new Intent(activity,
                        MainActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                activity.finish();
            }
        }
        if (WelcomeActivity.needsUuid(activity)) {
            new LoadUuidTask(activity).execute(new Integer[0]);
        }
    }
}
