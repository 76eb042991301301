/*
 * Handler that, for any message, moves the detail activity's view pager to the position the
 * activity has stored as pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class PagerSwitchHandler extends Handler {

    final ProblemDetailActivity activity;

    public PagerSwitchHandler(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message content is ignored. The position is read when the message is handled, not
        // when it was sent.
        ProblemDetailActivity.getViewPager(activity)
            .setCurrentItem(ProblemDetailActivity.getPendingPosition(activity));
    }
}
