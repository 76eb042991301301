/*
 * Handler that polls the scroll position of a MyScrollView and passes it to the view's scroll
 * callback on each message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.widgets.MyScrollView;

public class ScrollPositionHandler extends Handler {
  final MyScrollView scrollView;

  public ScrollPositionHandler(MyScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public void handleMessage(Message msg) {
    int curPos = this.scrollView.getScrollY();
    // While the position keeps changing, the handler saves it and polls again 5 ms later. Two
    // equal reads in a row, such as 320 then 320, end the loop, and that last read is still
    // reported.
    if (MyScrollView.getLastScrollY(scrollView) != curPos) {
      MyScrollView.setLastScrollY(this.scrollView, curPos);
      MyScrollView.getScrollHandler(scrollView).sendMessageDelayed(
              MyScrollView.getScrollHandler(scrollView).obtainMessage(), 5);
    }
    if (MyScrollView.getScrollCallback(scrollView) != null) {
      MyScrollView.getScrollCallback(scrollView).onScrolled(curPos);
    }
  }
}
