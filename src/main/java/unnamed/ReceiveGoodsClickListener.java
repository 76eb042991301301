/*
 * Asks for confirmation before marking goods as received by opening the activity's confirm dialog
 * with the order's code, a prompt, confirm and cancel labels, and action code 3 (the cancel-order
 * handler passes 1).
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class ReceiveGoodsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Order order;

    public ReceiveGoodsClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        OrderDetailActivity.showConfirmDialog(activity, order.getOrderCode(), "确定收货？", "确定", "取消", 3);
    }
}
