/*
 * Handles the WeChat Pay choice: it closes the dialog it was built with, shows the activity's
 * progress dialog with a message, and starts a WechatPrepayTask whose only argument is the stored
 * order code.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class WechatPayClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final String orderCode;
    private final Dialog dialog;

    public WechatPayClickListener(OrderDetailActivity activity, Dialog dialog, String orderCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {
        // The choice dialog goes away before the progress dialog appears, so the two are never on
        // screen together.
        dialog.dismiss();

        // 调用微信支付
        activity.progressDialog.setMessage("正在调用微信支付~");
        activity.progressDialog.show();
        new WechatPrepayTask(activity).execute(new String[]{orderCode});
    }
}
