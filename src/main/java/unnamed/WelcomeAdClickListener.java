/*
 * Click handler for the welcome splash that opens the welcome data's jump link in
 * WebAdvertisementActivity. The link goes in the "WebUrl" extra, with request code 3 and a
 * slide-left transition. It then sets the welcome activity's location-done flag, which
 * WelcomeNavigationTask checks before opening the main screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Welcome;
import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

class WelcomeAdClickListener implements View.OnClickListener {
    final LoadWelcomeTask task;
    private final Welcome result;

    WelcomeAdClickListener(LoadWelcomeTask task, Welcome result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(task.activity,
                WebAdvertisementActivity.class);
        intent.putExtra("WebUrl", result.getWelcomePageJump());
        task.activity.startActivityForResult(intent, 3);
        task.activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        WelcomeActivity.setLocationDone(task.activity, true);
    }
}
