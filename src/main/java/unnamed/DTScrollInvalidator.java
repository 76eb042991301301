/*
 * Runnable that redraws the on-screen area of a DTScrollView's tracked child and reposts itself
 * every 16 ms, about one frame at 60 Hz.
 */
package unnamed;

import com.cytavan.tastefashion.widgets.DTScrollView;

public class DTScrollInvalidator implements Runnable {
  final DTScrollView scrollView;

  public DTScrollInvalidator(DTScrollView scrollView) {
    this.scrollView = scrollView;
  }

  /**
   * The bottom edge is scrollY plus the tracked view's height plus the bottom offset, cast to int:
   * 100 + 50 + 10 gives 160.
   */
  @Override
  public void run() {
    // Redraw the area of the tracked view, then repeat roughly every frame
    if (DTScrollView.getTrackedView(scrollView) != null) scrollView.invalidate(
            DTScrollView.getChildLeft(scrollView, DTScrollView.getTrackedView(scrollView)),
            DTScrollView.getChildTop(scrollView, DTScrollView.getTrackedView(scrollView)),
            DTScrollView.getChildRight(scrollView, DTScrollView.getTrackedView(scrollView)),
            (int) (scrollView.getScrollY() + (DTScrollView.getTrackedView(scrollView).getHeight() + DTScrollView.getBottomOffset(scrollView)))
    );
    // The Runnable is reposted even when no view is tracked, so the loop keeps going.
    scrollView.postDelayed(this, 16);
  }
}
