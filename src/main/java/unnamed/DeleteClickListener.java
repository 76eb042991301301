/*
 * Confirm-button handler for the delete dialog: it closes the dialog first, then starts a
 * DeleteShowTask2 for the show id captured when the dialog was built.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 删除晒图点击监听
 */
class DeleteClickListener implements View.OnClickListener {
	
	final ShowFragment fragment;
	private final Dialog dialog;
	private final int id;
	DeleteClickListener(ShowFragment fragment, Dialog dialog, int id) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.id = id;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		DeleteShowTask2 task = new DeleteShowTask2(fragment);
		task.execute(id);
	}

}
