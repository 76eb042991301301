/*
 * Handles the messages PayRunnable posts after Alipay returns. what 1 carries the raw result
 * string, which AlipayResult parses: status 9000 opens AlipaySucessActivity as a success and
 * reloads page 1, 8000 only shows a toast, and any other status opens the same activity marked as
 * failed. what 2 shows a toast with the message object; other codes are ignored.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;

class PayResultHandler3 extends Handler {
	final OrderListFragment fragment;
	
	PayResultHandler3(OrderListFragment fragment) {
		this.fragment = fragment;
	}
	// 支付宝支付返回的结果公用后续处理
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlipayResult payResult = new AlipayResult((String) msg.obj);
			payResult.parseResult();
			String resultStatus = payResult.getResultStatus();
			// resultStatus 为“9000”：支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
			    Intent intent=new Intent(fragment.getActivity(), AlipaySucessActivity.class);
				    intent.putExtra("alipaystatus", true);
				    intent.putExtra("is_Order", true);
				    // Success and failure screens both use request code 1; alipaystatus tells them
				    // apart.
				    fragment.startActivityForResult(intent, 1);
				    fragment.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			                //刷新订单列表
				    fragment.pageNumber=1;
				    // pageNumber was reset just above, so this reload fetches the first page while
				    // the success screen is in front.
				    new LoadOrderListTask(fragment).execute(Integer.valueOf(100));
			} else {
				// "8000"：支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(fragment.getActivity(), "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();
				} else {
					// 其他值按支付失败处理
					Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
					    Intent intent=new Intent(fragment.getActivity(), AlipaySucessActivity.class);
					    intent.putExtra("alipaystatus", false);
					    intent.putExtra("is_Order", true);
					    fragment.startActivityForResult(intent, 1);
					    fragment.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			}
			break;
		}
		case 2: {
			Toast.makeText(fragment.getActivity(), "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}

}
