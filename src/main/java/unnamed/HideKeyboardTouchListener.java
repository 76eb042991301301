/*
 * On any touch, hides the reply container, resets the reply target to id 0 and an empty name, and
 * clears the comment input. It then hides the soft keyboard if some view has focus. It returns
 * true only when the keyboard was actually hidden, which consumes the touch; otherwise the touch
 * passes on.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

/**
 *
 * 这个监听器是当回复框弹出键盘之后，手指触碰屏幕其它位置时
 * 隐藏键盘，同时清空数据
 *
 */
public class HideKeyboardTouchListener implements View.OnTouchListener {

    final ShowDetailsActivity activity;

    public HideKeyboardTouchListener(ShowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View replyLayout = activity.findViewById(R.id.edit_container);
        replyLayout.setVisibility(View.GONE);
        ShowDetailsActivity.setReplyUserId(activity, 0);
        ShowDetailsActivity.setReplyUserName(activity, "");
        ShowDetailsActivity.getCommentInput(activity).setText("");
        // Without a focused view there is no window token to hide the keyboard from, so the touch
        // is not consumed.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return false;
        }
        return inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
