/*
 * Returns the profile screen's scroll view to the top: it first jumps there with scrollTo, then
 * calls smoothScrollTo on the same origin.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

public class ScrollToTopRunnable implements Runnable {
	final OtherPersonalActivity activity;

	public ScrollToTopRunnable(OtherPersonalActivity otherPersonalActivity) {
		super();
		activity = otherPersonalActivity;
	}

	@Override
	public void run() {
		OtherPersonalActivity.getScrollView(activity).scrollTo(0, 0);
		OtherPersonalActivity.getScrollView(activity).smoothScrollTo(0, 0);
	}
}
