/*
 * Copies a fixed string, given at construction, to the system clipboard and then closes the
 * dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class CopyTextListener2 implements View.OnClickListener {

    private final Dialog dialog;
    private final String text;
    final ShowDetailsActivity activity;

    public CopyTextListener2(ShowDetailsActivity activity, String text1, Dialog dialog1) {
        this.activity = activity;
        this.text = text1;
        this.dialog = dialog1;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // SuppressLint("NewApi") silences lint's API-level check for this clipboard call; the text
        // is set through the plain setText method.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        // The dialog is dismissed only after the copy, so it stays open if getting the service or
        // copying throws.
        dialog.dismiss();
    }
}
