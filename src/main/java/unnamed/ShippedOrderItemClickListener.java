/*
 * Opens OrderDetailActivity when any product of a shipped order row is tapped. The clicked
 * product's position is ignored, and the stored row position selects the order. The order code is
 * sent with module 4, and the screen starts with request code 2 so the fragment can receive its
 * result.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

class ShippedOrderItemClickListener implements android.widget.AdapterView.OnItemClickListener {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Intent intent = new Intent(adapter.fragment.getActivity(),
							OrderDetailActivity.class);
					intent.putExtra("orderCode", adapter.orders.get(this.position).getOrderCode());
					intent.putExtra("module", 4);
					adapter.fragment.startActivityForResult(intent, 2);
					adapter.fragment.getActivity().overridePendingTransition(R.anim.slide_left_in,
							R.anim.slide_left_out);
				}

	ShippedOrderItemClickListener(ShippedOrderAdapter shippedorderadapter,
			int position) {
		adapter = shippedorderadapter;
		this.position = position;
	}

	final ShippedOrderAdapter adapter;
	private final int position;

}
