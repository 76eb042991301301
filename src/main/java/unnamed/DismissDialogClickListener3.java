/*
 * Dismisses the cancel-order confirmation dialog when its cancel button is tapped and leaves the
 * order untouched. The stored fragment is not read in onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

	DismissDialogClickListener3(WaitPayOrderFragment waitpayorderfragment,
			Dialog dialog) {
		super();
		fragment = waitpayorderfragment;
		this.dialog = dialog;
	}

	private final Dialog dialog;
	final WaitPayOrderFragment fragment;

}
