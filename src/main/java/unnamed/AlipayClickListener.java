/*
 * Handles the Alipay entry of the payment-method dialog: it closes that dialog, shows the
 * fragment's shared progress dialog and starts an AlipayQueryTask for the stored order code.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class AlipayClickListener implements View.OnClickListener {

	final OrderListFragment fragment;
	
	private final String orderCode;
	
	private final Dialog dialog;
	
	AlipayClickListener(OrderListFragment fragment, Dialog dialog, String orderCode) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.orderCode = orderCode;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.progressDialog.setMessage("\u6b63\u5728\u8c03\u7528\u652f\u4ed8\u5b9d~");
		fragment.progressDialog.show();
		// The progress dialog stays up until AlipayQueryTask dismisses it after a null or
		// unparseable reply.
		new AlipayQueryTask(fragment).execute(orderCode);
	}
}
