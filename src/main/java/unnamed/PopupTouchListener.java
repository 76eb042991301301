/*
 * Touch interceptor that dismisses a BaseListPopup on touches outside it and consumes them. Other
 * events pass through unhandled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
  final BaseListPopup popup;

  PopupTouchListener(BaseListPopup popup) {
    this.popup = popup;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      popup.dismiss();
      return true;
    }
    return false;
  }
}
