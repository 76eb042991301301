/*
 * Opens LogisticsActivity for one order row, passing its order code and express company as extras,
 * then applies the zoom transition.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.LogisticsActivity;

class LogisticsClickListener2 implements View.OnClickListener {

	final OrderListAdapter adapter;
	
	private final int position;
	
	LogisticsClickListener2(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(adapter.fragment.getActivity(), LogisticsActivity.class);
		// The order is read at click time from the adapter's current list, using the row position
		// fixed when getView built this listener.
		i.putExtra("orderCode", adapter.orders.get(position).getOrderCode());
		i.putExtra("kuaidi", adapter.orders.get(position).getExpressCompany());
		adapter.fragment.startActivity(i);
		adapter.fragment.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
