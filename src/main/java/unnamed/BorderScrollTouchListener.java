/*
 * Touch listener that reports a finger release on a BorderScrollView through its handleTouchUp
 * hook and never consumes events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cytavan.tastefashion.widgets.BorderScrollView;

public class BorderScrollTouchListener implements View.OnTouchListener {
  final BorderScrollView scrollView;

  public BorderScrollTouchListener(BorderScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        BorderScrollView.handleTouchUp(scrollView);
        break;
    }
    // Returning false lets the view keep its normal touch handling.
    return false;
  }
}
