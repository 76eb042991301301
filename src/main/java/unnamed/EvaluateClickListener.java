/*
 * Opens EvaluateOrderActivity for the stored order. It packs the order's product list, code and id
 * into a Bundle sent under "INTENT_BUNDLE", and starts the activity for a result with request code
 * 2, so the outcome returns to OrderDetailActivity tagged 2.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

import java.io.Serializable;

public class EvaluateClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Order order;

    public EvaluateClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The cast needs getOrderList() to return a Serializable list such as ArrayList, or it
        // throws ClassCastException.
        bundle.putSerializable("orderProduct", (Serializable) order.getOrderList());
        bundle.putString("orderCode", order.getOrderCode());
        bundle.putInt("orderID", order.getOrderID());
        Intent intent = new Intent(activity.getApplicationContext(), EvaluateOrderActivity.class);
        intent.putExtra("INTENT_BUNDLE", bundle);
        activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.hold);
    }
}
