/*
 * On click, opens the pay-method dialog for the activity's current order, then saves that order's
 * code, its total price and an is_Order flag of true through the activity's share manager.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class PayParamsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Order order;

    public PayParamsClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // 弹出选择付款方式对话框
        OrderDetailActivity.showPayMethodDialog(activity, OrderDetailActivity.getOrderCode(activity));
        // 保存该订单的支付信息
        OrderDetailActivity.getShareManager(activity).put("orderCode", OrderDetailActivity.getOrderCode(activity));
        // String concatenation turns the total into text before it is saved.
        OrderDetailActivity.getShareManager(activity).put("orderPrice", order.getTotal() + "");
        OrderDetailActivity.getShareManager(activity).put("is_Order", true);
    }
}
