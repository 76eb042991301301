/*
 * Copies a fixed text into the system clipboard when clicked and closes the dialog it belongs to.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class CopyTextClickListener implements android.view.View.OnClickListener {

	final MenuDetailsActivity activity;
	private final String text;

	private final Dialog dialog;

	public CopyTextClickListener(final MenuDetailsActivity activity, String text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog=dialog;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
        // Uses the android.content ClipboardManager, whose setText puts the string on the
        // clipboard as plain text; the dialog is dismissed only after the copy call returns.
        ClipboardManager copy = (ClipboardManager) activity.getSystemService
                (Context.CLIPBOARD_SERVICE);
        copy.setText(text);
        this.dialog.dismiss();
    }
}
