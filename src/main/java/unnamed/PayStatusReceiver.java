/*
 * Reads an int payStatus extra for the order-detail screen. A value of 1 finishes the screen with
 * a slide-out animation; a value of 2 dismisses its progress dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

/**
 * 接收付款状态的广播类
 */
public class PayStatusReceiver extends BroadcastReceiver {

	final OrderDetailActivity activity;

	private PayStatusReceiver(
            final OrderDetailActivity activity) {
		this.activity = activity;
		

	}

	/**
	 * The second argument is ignored; this constructor only delegates to the private one.
	 */
	public PayStatusReceiver(final OrderDetailActivity activity, final PayStatusReceiver ignored) {
		this(activity);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// A missing extra yields -1, which, like any value other than 1 or 2, is ignored.
		final int data = intent.getIntExtra("payStatus", -1);
		switch (data) {
		// 付款成功
		case 1:
		    activity.finish();
			activity.overridePendingTransition(R.anim.in_from_left,
					R.anim.out_of_right);
			break;

		// 付款有问题
		case 2:
			activity.progressDialog.dismiss();
			break;
		}

	}

}
