/*
 * Touch handler for the comment list screen that drops any pending reply and hides the keyboard.
 * Each touch hides the cancel button, sets the reply target id to 0 and empties the comment input.
 * It then asks the input method manager to hide the soft keyboard for the focused view.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.StarChefCommentListActivity;

public class CommentInputTouchListener implements View.OnTouchListener {
    final StarChefCommentListActivity activity;

    public CommentInputTouchListener(StarChefCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        activity.findViewById(R.id.imageButtonCancel).setVisibility(View.GONE);
        StarChefCommentListActivity.setReplyToId(activity, 0);
        StarChefCommentListActivity.getCommentInput(activity).setText("");
        // Returns whether the keyboard was hidden; false if no view currently has focus.
        View focus = activity.getCurrentFocus();
        return (focus != null && imm.hideSoftInputFromWindow(focus
                .getWindowToken(), 0));
    }
}
