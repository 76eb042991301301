/*
 * Runs an Alipay payment for the order-detail screen and posts the raw result string to that
 * screen's handler as a Message with what 1, so the result is handled on the handler's thread
 * rather than this worker thread.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class AlipayPayRunnable implements Runnable
{

	final OrderDetailActivity activity;
	private final String  payInfo;

	public AlipayPayRunnable(
            final OrderDetailActivity activity,
            final String payInfo) {
		this.activity = activity;

		this.payInfo = payInfo;

	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		OrderDetailActivity.getHandler(activity).sendMessage(msg);
	}
}
