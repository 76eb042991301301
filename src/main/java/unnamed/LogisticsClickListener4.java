/*
 * Opens LogisticsActivity for one shipped order when its tip text is tapped. It passes the order
 * code and express company as the extras orderCode and kuaidi, then applies the left-slide
 * transition.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.LogisticsActivity;

class LogisticsClickListener4 implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(adapter.fragment
							.getActivity(), LogisticsActivity.class);
					intent.putExtra("orderCode", adapter.orders.get(this.position).getOrderCode());
					intent.putExtra("kuaidi", adapter.orders.get(this.position).getExpressCompany());
					adapter.fragment.startActivity(intent);
					// overridePendingTransition is called right after startActivity so that it
					// applies to this transition.
					adapter.fragment.getActivity().overridePendingTransition(R.anim.slide_left_in,
							R.anim.slide_left_out);
				}

	LogisticsClickListener4(ShippedOrderAdapter shippedorderadapter, int position) {
		adapter = shippedorderadapter;
		this.position = position;
	}

	final ShippedOrderAdapter adapter;
	private final int position;
}
