/*
 * Handles a tap on the Alipay row of the pay-method dialog. It closes that dialog, shows the
 * fragment's shared progress dialog and starts an AlipayTask for the order code captured with the
 * dialog. AlipayTask dismisses the progress dialog if the request fails.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class AlipayClickListener2 implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					fragment.progressDialog.setMessage("正在调用支付宝~");
					fragment.progressDialog.show();
					new AlipayTask(fragment).execute(orderCode);

				}

	AlipayClickListener2(WaitPayOrderFragment waitpayorderfragment,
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
