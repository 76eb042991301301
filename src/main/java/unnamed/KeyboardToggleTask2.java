/*
 * Timer task that shows the soft keyboard for the given EditText when the mode is "open" and hides
 * it for any other mode.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 *
 * 按模式（"open" 或其它）显示或隐藏软键盘
 *
 */
public class KeyboardToggleTask2 extends TimerTask {


    private final EditText input;
    private final String mode;

    public KeyboardToggleTask2(EditText input, String mode) {
        this.input = input;
        this.mode = mode;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The comparison is exact and case-sensitive, so "Open" hides the keyboard, and a null
        // mode throws NullPointerException.
        if (mode.equals("open")) {
            inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
