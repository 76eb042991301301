/*
 * Handles the Alipay choice in a payment dialog: it closes that dialog, shows the activity's
 * shared progress dialog with a message, and starts a FetchOrderDetailTask whose only argument is
 * the stored order code.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class AlipayPayClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final String orderCode;
    private final Dialog dialog;

    public AlipayPayClickListener(OrderDetailActivity activity, Dialog dialog, String orderCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {
        // The choice dialog goes away before the progress dialog appears, so the two are never on
        // screen together.
        dialog.dismiss();
        // 调用支付宝支付
        activity.progressDialog.setMessage("正在调用支付宝~");
        activity.progressDialog.show();
        new FetchOrderDetailTask(activity).execute(new String[]{orderCode});
    }
}
