/*
 * Touch listener that dismisses a BottomAnimDialog on any touch event, including the first press,
 * without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class DialogTouchListener implements View.OnTouchListener {
  final BottomAnimDialog dialog;

  DialogTouchListener(BottomAnimDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    dialog.dismiss();
    return false;
  }
}
