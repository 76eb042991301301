/*
 * Runs an Alipay payment from the pay-car screen and sends the raw result string to that screen's
 * handler as a Message with what 1. PayResultHandler parses that code as an Alipay result.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class PayCarAlipayRunnable implements Runnable
{
	final PayCarActivity activity;
	private final String  payInfo;

	public PayCarAlipayRunnable(final PayCarActivity activity, final String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		final PayTask alipay = new PayTask(activity);
		final String result = alipay.pay(payInfo);
		final Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		PayCarActivity.getHandler(activity).sendMessage(msg);
	}
}
