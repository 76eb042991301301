/*
 * Menu click handler that closes the problem screen with the close animation and dismisses its
 * popup menu.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemActivity;

public class CloseProblemClickListener implements View.OnClickListener {

    final ProblemActivity activity;

    public CloseProblemClickListener(ProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // overridePendingTransition has to come right after finish() to apply to this exit.
        activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        ProblemActivity.getMenuPopup(activity).dismiss();
    }
}
