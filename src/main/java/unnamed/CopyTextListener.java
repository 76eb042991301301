/*
 * Copies the given text to the system clipboard, then closes the dialog that offered the copy
 * action.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class CopyTextListener implements View.OnClickListener {
    
    final ProblemDetailActivity activity;
    private final String text;
    private final Dialog dialog;

    public CopyTextListener(ProblemDetailActivity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // This is android.content.ClipboardManager, which was added in API 11; the NewApi
        // suppression covers it.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces whatever the clipboard held before.
        clipboardManager.setText(text);
        dialog.dismiss();
    }
}
