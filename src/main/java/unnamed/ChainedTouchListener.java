/*
 * Touch listener that first forwards each event to the scroll view's own touch listener, when one
 * is set, and then returns the wrapped listener's result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cytavan.tastefashion.widgets.BorderScrollView;

public class ChainedTouchListener implements View.OnTouchListener {
  final BorderScrollView scrollView;
  private final View.OnTouchListener listener;

  public ChainedTouchListener(BorderScrollView scrollView,
                              View.OnTouchListener listener) {
    this.scrollView = scrollView;
    this.listener = listener;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (BorderScrollView.getOnTouch(scrollView) != null) {
      BorderScrollView.getOnTouch(scrollView).onTouch(v, event);
    }
    // The scroll view listener's result is ignored. The wrapped listener must be non-null.
    return listener.onTouch(v, event);
  }
}
