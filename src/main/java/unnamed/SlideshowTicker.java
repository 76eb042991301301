/*
 * Advances the front slideshow by one page on the scheduler's thread. It then posts an empty
 * message to the activity's handler, so the page change is applied on the handler's thread.
 */
package unnamed;

import android.os.Message;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class SlideshowTicker implements Runnable {

    final ProblemDetailActivity activity;

    SlideshowTicker(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Locks on the view pager object while the pending position is updated.
        synchronized (ProblemDetailActivity.getViewPager(activity)) {
            ProblemDetailActivity.setPendingPosition(activity, ProblemDetailActivity.getPendingPosition(activity) + 1);
            // Wraps to 0 after the last item. With 3 items, position 2 becomes 3 and is reset to
            // 0.
            if (ProblemDetailActivity.getPendingPosition(activity) == ProblemDetailActivity.getFrontDataList(activity).size()) {
                ProblemDetailActivity.setPendingPosition(activity, 0);
            }
            Message msg = ProblemDetailActivity.getHandler(activity).obtainMessage();
            msg.sendToTarget();
        }
    }
}
