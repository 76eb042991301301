/*
 * Handles taps inside one order's product sub-list by opening OrderDetailActivity for the whole
 * order, with module 1 and request code 2.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {

	final OrderListAdapter adapter;
	
	private final int position;
	
	OrderDetailItemClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent i = new Intent(adapter.fragment.getActivity(), OrderDetailActivity.class);
		// The position argument of the tap is not used; this.position is the order row, so every
		// product in a row opens the same order.
		i.putExtra("orderCode", adapter.orders.get(this.position).getOrderCode());
		i.putExtra("module", 1);
		adapter.fragment.startActivityForResult(i, 2);
		adapter.fragment.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
