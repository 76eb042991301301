/*
 * Timer task that shows or hides the soft keyboard for one edit text when it runs. The action
 * "open" shows it, and any other action hides it using the edit text's window token.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

public class SoftInputTask extends TimerTask {
    private final EditText editText;
    private final String action;

    public SoftInputTask(EditText editText, String action) {
        super();
        this.editText = editText;
        this.action = action;
    }

    @Override
    public void run() {
        InputMethodManager inputManger = (InputMethodManager) editText
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        // The action is compared with equals, so it must not be null.
        if (action.equals("open")) {
            inputManger.showSoftInput(editText,
                    InputMethodManager.RESULT_SHOWN);
        } else {
            inputManger.hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
        }
    }
}
