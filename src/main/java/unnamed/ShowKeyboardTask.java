package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Timer task of MenuCommentListActivity.showKeyboardDelayed: with the command "open" it focuses
 * the field and opens the soft keyboard for it, with any other command it closes the keyboard.
 * The work is posted to the field, so it runs on the UI thread.
 */
public class ShowKeyboardTask extends TimerTask {
    private final EditText input;
    private final String command;

    public ShowKeyboardTask(EditText input, String command) {
        this.input = input;
        this.command = command;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer's own thread. Posting to the field moves the focus and
        // keyboard calls onto the UI thread.
        input.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) input.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without an input method service, the command is dropped.
                if (imm == null) {
                    return;
                }
                // Comparing from the literal makes a null command close the keyboard instead of
                // throwing.
                if ("open".equals(command)) {
                    input.requestFocus();
                    // The field takes focus first so the keyboard opens for it. SHOW_FORCED keeps
                    // the keyboard up until it is hidden explicitly.
                    imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
            }
        });
    }
}
