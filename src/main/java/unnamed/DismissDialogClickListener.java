/*
 * Dismisses the given dialog on click; showPayDialog attaches it to the left button, so no order
 * action runs.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	final OrderListFragment fragment;
	
	private final Dialog dialog;
	
	DismissDialogClickListener(OrderListFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
