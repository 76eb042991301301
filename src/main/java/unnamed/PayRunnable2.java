/*
 * Runs the blocking Alipay PayTask.pay call off the main thread for one order string. It then
 * posts the result as a what-1 Message to the fragment's payHandler, which parses it on the
 * handler's thread.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable2 implements Runnable {

		@Override
		public void run() {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(fragment.getActivity());
			// 调用支付接口，获取支付结果
			String result = alipay.pay(orderInfo);

			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			fragment.payHandler.sendMessage(msg);
		}

		private final String orderInfo;

		PayRunnable2(WaitPayOrderFragment waitpayorderfragment,
				String orderInfo) {
			super();
			fragment = waitpayorderfragment;
			this.orderInfo = orderInfo;
		}

		final WaitPayOrderFragment fragment;
}
