/*
 * Runnable that makes an XScrollView jump to the top of its content through fullScroll with
 * FOCUS_UP.
 */
package unnamed;

import android.widget.ScrollView;

import com.cytavan.tastefashion.widgets.XScrollView;

public class ScrollToTopTask implements Runnable {
  final XScrollView scrollView;

  public ScrollToTopTask(XScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public void run() {
    scrollView.fullScroll(ScrollView.FOCUS_UP);
  }
}
