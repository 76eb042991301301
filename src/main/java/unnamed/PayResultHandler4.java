/*
 * Receives Alipay results on the looper of the thread that created it. PayRunnable2 sends what 1
 * with the raw result string from a worker thread. Status 9000, or any status other than 8000,
 * opens AlipaySucessActivity with request code 1 and alipaystatus set to true or false. Only a
 * 9000 result also resets paging and reruns the unpaid-order list. what 2 only shows a toast
 * containing msg.obj.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;

class PayResultHandler4 extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				// msg.obj is cast to String, so senders of what 1 must put the payment result
				// string there.
				AlipayResult payResult = new AlipayResult(
						(String) msg.obj);
				payResult.parseResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(fragment.getActivity(), "支付成功",
							Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(fragment.getActivity(),
							AlipaySucessActivity.class);
					intent.putExtra("alipaystatus", true);
					intent.putExtra("is_Order", true);
					fragment
							.startActivityForResult(
									intent,
									1);
					fragment.getActivity().overridePendingTransition(
							R.anim.slide_left_in,
							R.anim.slide_left_out);

					// 刷新订单
					fragment.pageIndex = 1;
					// pageIndex is set to 1 before execute, matching how the fragment's own
					// loadOrders starts a refresh.
					new RefreshOrderListTask(fragment)
							.execute(1);
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						// Only a toast is shown here. No result screen opens and the list is not
						// refreshed.
						Toast.makeText(fragment.getActivity(), "支付结果确认中",
								Toast.LENGTH_SHORT).show();

					} else {
						// 其他值判断为支付失败
						Toast.makeText(fragment.getActivity(), "支付失败",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(fragment.getActivity(),
								AlipaySucessActivity.class);
						// Failure opens the same screen as success, told apart only by
						// alipaystatus false. Orders are not reloaded.
						intent.putExtra("alipaystatus",false);
						intent.putExtra("is_Order", true);
						fragment
								.startActivityForResult(
										intent,
										1);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_left_in,
								R.anim.slide_left_out);

					}
				}
				break;
			}
			case 2: {
				Toast.makeText(fragment.getActivity(),
						"检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
						.show();
				break;
			}
			default:
				break;
			}
		}

	PayResultHandler4(WaitPayOrderFragment waitpayorderfragment1) {
		super();
		fragment = waitpayorderfragment1;
	}

	final WaitPayOrderFragment fragment;

	}
