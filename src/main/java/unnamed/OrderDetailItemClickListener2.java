/*
 * Opens OrderDetailActivity for one order of WaitEvaluateOrderAdapter when any product row in that
 * order's nested list is tapped.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

class OrderDetailItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    final WaitEvaluateOrderAdapter owner;

    private final int position;

    OrderDetailItemClickListener2(WaitEvaluateOrderAdapter waitEvaluateOrderAdapter, int position) {
        owner = waitEvaluateOrderAdapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(owner.fragment.getActivity(),
                OrderDetailActivity.class);
        // Uses the order index captured at construction, not the tapped product's index, so every
        // product row opens the same order.
        intent.putExtra("orderCode", owner.orders.get(this.position).getOrderCode());
        intent.putExtra("module", 5);
        // Passes module 5 and request code 2; the fragment reloads only if the activity returns
        // result code 3.
        owner.fragment.startActivityForResult(intent, 2);
        owner.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
