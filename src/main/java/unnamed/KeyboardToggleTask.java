/*
 * Shows or hides the soft keyboard for one EditText when run. As a TimerTask, run executes on the
 * timer's thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

public class KeyboardToggleTask extends TimerTask {
    private final EditText input;
    private final String command;

    public KeyboardToggleTask(EditText input, String command) {
        this.input = input;
        this.command = command;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) input.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the exact command "open" shows the keyboard; any other value hides it. A null
        // command throws here.
        if (command.equals("open")) {
            imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
