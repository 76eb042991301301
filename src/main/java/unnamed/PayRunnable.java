/*
 * Runs one blocking PayTask.pay call for the given order info on the worker thread from
 * startAlipay and posts the returned string as a what=1 message to the fragment's payHandler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付接口
 * 支付结果交给 payHandler 处理
 * */
class PayRunnable implements Runnable {
	
	final OrderListFragment fragment;
	
	private final String orderInfo;
	
	PayRunnable(OrderListFragment fragment, String orderInfo) {
		this.fragment = fragment;
		this.orderInfo = orderInfo;
	}
	
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(fragment.getActivity());
		// 调用支付接口
		String result = alipay.pay(orderInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		fragment.payHandler.sendMessage(msg);
	}
}
