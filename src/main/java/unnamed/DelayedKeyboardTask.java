/*
 * Timer task that shows or hides the soft keyboard for an EditText when it fires, so the change
 * can be scheduled after a delay.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

public class DelayedKeyboardTask extends TimerTask {
    
    private final EditText editText;
    private final String text;

    public DelayedKeyboardTask(EditText editText, String text) {
        this.editText = editText;
        this.text = text;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the exact string "open" shows the keyboard and any other value hides it. A null
        // text throws a NullPointerException here.
        if (text.equals("open")) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
