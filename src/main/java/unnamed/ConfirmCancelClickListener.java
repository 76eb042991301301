/*
 * Confirms cancelling an order from the cancel dialog. It dismisses the dialog first, then runs a
 * CancelOrderTask2 for the order code captured when the dialog was built. Each dialog therefore
 * cancels only the order it was opened for.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class ConfirmCancelClickListener implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					new CancelOrderTask2(fragment)
					.execute(orderCode);
				}

	ConfirmCancelClickListener(WaitPayOrderFragment waitpayorderfragment,
			Dialog dialog, String orderCode) {
		super();
		fragment = waitpayorderfragment;
		this.dialog = dialog;
		this.orderCode = orderCode;
	}

	private final Dialog dialog;
	final WaitPayOrderFragment fragment;
	private final String orderCode;

}
