/*
 * Dismisses the dialog it was built with; the payment-method dialog uses it for its cancel entry.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

	final OrderListFragment fragment;
	
	private final Dialog dialog;
	
	CloseDialogClickListener(OrderListFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
