/*
 * Handles messages posted back from the payment runnable on the handler's thread. Message 1
 * carries the raw Alipay result string, which AlipayResult parses into a status code. A success
 * code clears the order id and opens the result screen with alipaystatus true, and a pending code
 * only shows a toast. Any other code opens the same screen with alipaystatus false. Message 2 only
 * shows its object in a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;
import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

public class PayResultHandler2
        extends Handler {
    final PaybuyActivity activity;

    public PayResultHandler2(PaybuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1: {
            AlipayResult alipayResult = new AlipayResult((String) msg.obj);
            alipayResult.parse();

            String resultStatus = alipayResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                // The order id is cleared only on success, so after a pending or failed result it
                // stays set in the activity.
                PaybuyActivity.setOrderId(activity, "");

                Intent intent = new Intent(activity.getApplicationContext(), AlipaySucessActivity.class);
                intent.putExtra("alipaystatus", true);
                // Success and failure both start the result screen with request code 1, and only
                // the boolean extra tells the two apart.
                activity.startActivityForResult(intent, 1);

                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    // 其他值判断为支付失败
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity.getApplicationContext(), AlipaySucessActivity.class);
                    intent.putExtra("alipaystatus", false);
                    activity.startActivityForResult(intent, 1);

                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
            }
            break;
        }
        case 2: {
            Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
            break;
        }
        default:
            break;
        }
    }
}
