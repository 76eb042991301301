/*
 * Handles payment messages for the pay-car screen. what 1 carries a raw Alipay result string,
 * which is parsed into a status code; what 2 carries a check result, shown as a toast. Success and
 * plain failure both open AlipaySucessActivity for result with request code 2, and differ only in
 * the alipaystatus extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class PayResultHandler extends Handler
{
	final PayCarActivity activity;


	public PayResultHandler(final PayCarActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1: {
			final AlipayResult result = new AlipayResult((String) msg.obj);
			result.parse();
			final String resultStatus = result.getResultStatus();

			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				// After a successful payment the screen's order id is reset to an empty string.
				PayCarActivity.setOrderId(activity,"");

				final Intent intent = new Intent(activity,
						AlipaySucessActivity.class);
				intent.putExtra("alipaystatus", true);
				activity.startActivityForResult(intent, 2);
				activity.overridePendingTransition(R.anim.in_from_right,
						R.anim.out_of_left);

			} else {
				/**
				 * “8000”代表支付结果确认中，其余视为支付失败
				 */
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// Any status other than 9000 or 8000 counts as failure, including a null
					// status, because TextUtils.equals returns false for null.
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					final Intent intent = new Intent(activity,
							AlipaySucessActivity.class);
					intent.putExtra("alipaystatus", false);
					activity.startActivityForResult(intent, 2);
					activity.overridePendingTransition(R.anim.in_from_right,
							R.anim.out_of_left);
				}
			}
			}
				break;
		case 2:
			// Shows the "the check result is" text followed by msg.obj.
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;

		}
	}
}
