/*
 * Runnable that makes an XScrollView jump to the bottom of its content through fullScroll with
 * FOCUS_DOWN.
 */
package unnamed;

import android.widget.ScrollView;

import com.cytavan.tastefashion.widgets.XScrollView;

public class ScrollToBottomTask implements Runnable {
  final XScrollView scrollView;

  public ScrollToBottomTask(XScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public void run() {
    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
  }
}
