/*
 * Closes the pay-method dialog when its cancel row is tapped and does nothing else. The stored
 * fragment is never read in onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener3 implements View.OnClickListener {

														@Override
														public void onClick(View v) {
															dialog.dismiss();
														}
	

	CancelDialogClickListener3(WaitPayOrderFragment waitpayorderfragment,
			Dialog dialog) {
		super();
		fragment = waitpayorderfragment;
		this.dialog = dialog;
	}
	
	private final Dialog dialog;
	final WaitPayOrderFragment fragment;
	
}
