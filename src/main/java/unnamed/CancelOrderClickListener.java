/*
 * Asks for confirmation before cancelling an order by opening the activity's confirm dialog with
 * the stored order's code, a prompt, confirm and cancel labels, and action code 1 (the
 * receive-goods handler passes 3).
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class CancelOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Order order;

    public CancelOrderClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        OrderDetailActivity.showConfirmDialog(activity, order.getOrderCode(), "确定取消订单？", "确定", "取消", 1);
    }
}
