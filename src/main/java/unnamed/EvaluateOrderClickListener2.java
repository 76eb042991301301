/*
 * Opens EvaluateOrderActivity for the order at a fixed row of WaitEvaluateOrderAdapter, passing
 * the order's products, code and ID in a bundle stored under the extra "INTENT_BUNDLE".
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

import java.io.Serializable;

class EvaluateOrderClickListener2 implements View.OnClickListener {
    final WaitEvaluateOrderAdapter owner;

    private final int position;

    EvaluateOrderClickListener2(WaitEvaluateOrderAdapter waitEvaluateOrderAdapter, int position) {
        owner = waitEvaluateOrderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The product list must be Serializable at runtime, or this cast throws
        // ClassCastException.
        bundle.putSerializable("orderProduct",
                (Serializable) owner.orders.get(position).getOrderList());
        bundle.putString("orderCode", owner.orders.get(position).getOrderCode());
        bundle.putInt("orderID", owner.orders.get(position).getOrderID());
        Intent intent = new Intent(owner.fragment.getActivity(),
                EvaluateOrderActivity.class);
        intent.putExtra("INTENT_BUNDLE", bundle);
        // Started through the fragment with request code 2, so the result reaches the fragment's
        // onActivityResult, which reloads only when the result code is 3.
        owner.fragment.startActivityForResult(intent, 2);
        owner.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
