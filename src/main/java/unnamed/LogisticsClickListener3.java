/*
 * Opens LogisticsActivity for the order at a fixed row of WaitEvaluateOrderAdapter, passing its
 * order code and express company under "orderCode" and "kuaidi".
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.LogisticsActivity;

class LogisticsClickListener3 implements View.OnClickListener {
    final WaitEvaluateOrderAdapter owner;

    private final int position;

    LogisticsClickListener3(WaitEvaluateOrderAdapter waitEvaluateOrderAdapter, int position) {
        owner = waitEvaluateOrderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.fragment.getActivity(),
                LogisticsActivity.class);
        intent.putExtra("orderCode",
                owner.orders.get(position).getOrderCode());
        intent.putExtra("kuaidi",
                owner.orders.get(position).getExpressCompany());
        // Started without a result request, so returning from LogisticsActivity does not trigger a
        // reload in the fragment.
        owner.fragment.startActivity(intent);
        owner.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
