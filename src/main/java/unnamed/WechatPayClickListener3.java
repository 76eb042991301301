/*
 * Handles a tap on the WeChat Pay row of the pay-method dialog. It closes that dialog, shows the
 * fragment's progress dialog with a WeChat message and starts a WechatPayTask for the order code
 * captured with the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class WechatPayClickListener3 implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			fragment.progressDialog.setMessage("正在调用微信支付~");
			fragment.progressDialog.show();
			new WechatPayTask(fragment).execute(orderCode);
			

		}

	WechatPayClickListener3(WaitPayOrderFragment waitpayorderfragment,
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
