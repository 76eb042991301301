/*
 * Menu click handler that opens the login screen when no user is signed in and the personal screen
 * otherwise. The popup menu is dismissed in both cases.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.PersonalActivity;
import com.cytavan.tastefashion.ui.activity.ProblemActivity;

public class LoginOrProfileClickListener implements View.OnClickListener {

    final ProblemActivity activity;

    public LoginOrProfileClickListener(ProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null AppConfig.currentUser means nobody is signed in.
        if (AppConfig.currentUser == null) {
            // launchActivity is given the application context here, not the activity.
            activity.launchActivity(activity.getApplicationContext(), LoginActivity.class);
            ProblemActivity.getMenuPopup(activity).dismiss();
        } else {
            Intent intent = new Intent(activity, PersonalActivity.class);
            activity.startActivity(intent);
            // Only this branch applies the open animation; the login branch leaves transitions to
            // launchActivity.
            activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            ProblemActivity.getMenuPopup(activity).dismiss();
        }
    }
}
