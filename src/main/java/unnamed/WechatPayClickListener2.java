/*
 * Handles the WeChat entry of the payment-method dialog: it closes that dialog, shows the shared
 * progress dialog and starts WechatPrepayTask3 for the stored order code; that task dismisses the
 * progress dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class WechatPayClickListener2 implements View.OnClickListener {

	final OrderListFragment fragment;
	
	private final String orderCode;
	
	private final Dialog dialog;
	
	WechatPayClickListener2(OrderListFragment fragment, Dialog dialog, String orderCode) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.orderCode = orderCode;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.progressDialog.setMessage("\u6b63\u5728\u8c03\u7528\u5fae\u4fe1\u652f\u4ed8~");
		fragment.progressDialog.show();
		new WechatPrepayTask3(fragment).execute(orderCode);
	}
	
}
