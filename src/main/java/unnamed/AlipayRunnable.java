/*
 * Runs an Alipay PayTask for the given order info and forwards the raw result string to the
 * activity's handler as a message with what set to 1.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

public class AlipayRunnable
        implements Runnable {
    final PaybuyActivity activity;
    private final String payInfo;

    public AlipayRunnable(PaybuyActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // pay blocks until the payment flow returns, so run belongs on a worker thread rather than
        // the main thread.
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        PaybuyActivity.getHandler(activity).sendMessage(msg);

    }
}
