/*
 * Opens EvaluateOrderActivity for one order row, passing its product list, order code and order ID
 * in a bundle, then applies the zoom transition.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

import java.io.Serializable;

class EvaluateOrderClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	
	private final int position;
	
	EvaluateOrderClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle=new Bundle();
		// The product list is cast to Serializable, so the list object returned by getOrderList
		// must implement it or the cast throws ClassCastException.
		bundle.putSerializable("orderProduct", (Serializable) adapter.orders.get(position).getOrderList());
		bundle.putString("orderCode", adapter.orders.get(position).getOrderCode());
		bundle.putInt("orderID", adapter.orders.get(position).getOrderID());
		Intent i = new Intent(adapter.fragment.getActivity(), EvaluateOrderActivity.class);
		i.putExtra("INTENT_BUNDLE", bundle);
		// Request code 2 is the same one OrderDetailItemClickListener uses.
		adapter.fragment.startActivityForResult(i, 2);
		adapter.fragment.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
