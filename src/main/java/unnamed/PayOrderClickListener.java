/*
 * Handles the pay button of one unpaid order row. It shows the pay-method dialog for the row's
 * order code, then records the order code, the order total as text and an is_Order flag in the
 * fragment's shared request parameters.
 */
package unnamed;

import android.view.View;

class PayOrderClickListener implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					adapter.fragment.showPayDialog(adapter.orders.get(position).getOrderCode());
					adapter.fragment.requestParams.put("orderCode", adapter.orders.get(position).getOrderCode());
					// Appending an empty string stores the total as text, whatever its numeric
					// type.
					adapter.fragment.requestParams.put("orderPrice", adapter.orders.get(position).getTotal()+"");
					adapter.fragment.requestParams.put("is_Order", true);
				}

	PayOrderClickListener(UnpaidOrderAdapter unpaidorderadapter,
			int position) {
		adapter = unpaidorderadapter;
		this.position = position;
	}
	
	private final int position;

	final UnpaidOrderAdapter adapter;
}
