/*
 * Cancel-button handler for the delete dialog; it only closes the dialog and starts no task.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 点击取消
 */
class DismissClickListener2 implements View.OnClickListener {
	
	final ShowFragment fragment;
	private final Dialog dialog;

	DismissClickListener2(ShowFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
