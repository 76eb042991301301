/*
 * Handler that receives payment outcomes for OrderDetailActivity. Message 1 carries the raw Alipay
 * result string, which AlipayResult parses. Success and failure each show a toast and open
 * AlipaySucessActivity for a result with request code 1, passing alipaystatus true or false and
 * is_Order true; the pending status only shows a toast. Message 2 shows its payload in a toast,
 * and other codes are ignored.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class PaymentResultHandler extends Handler {
    final OrderDetailActivity activity;

    public PaymentResultHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 解析支付宝返回的数据
                AlipayResult result = new AlipayResult((String) msg.obj);
                result.parse();

                String resultStatus = result.getResultStatus();

                // 判断resultStatus 为"9000"则代表 支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                            .show();
                    Intent intent = new Intent(activity, AlipaySucessActivity.class);
                    intent.putExtra("alipaystatus", true);
                    intent.putExtra("is_Order", true);
                    activity.startActivityForResult(intent, 1);
                    activity.overridePendingTransition(R.anim.slide_in_right,
                            R.anim.hold);
                } else {

                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // Any status other than the two checked, including null, takes this
                        // failure path.
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                        Intent intent = new Intent(activity, AlipaySucessActivity.class);
                        intent.putExtra("alipaystatus", false);
                        intent.putExtra("is_Order", true);
                        activity.startActivityForResult(intent, 1);
                        activity.overridePendingTransition(R.anim.slide_in_right,
                                R.anim.hold);
                    }

                }
                break;
            }
            case 2: {
                // The payload is joined into the text, so any object type works and null shows as
                // "null".
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
