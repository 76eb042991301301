/*
 * Starts payment for one order row: opens the payment-method dialog, then saves the order code,
 * its total as a string and an is_Order flag of true to userPrefs.
 */
package unnamed;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	
	private final int position;
	
	OrderPayClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.fragment.showPayChoiceDialog(adapter.orders.get(position).getOrderCode());
		adapter.fragment.userPrefs.put("orderCode", adapter.orders.get(position).getOrderCode());
		adapter.fragment.userPrefs.put("orderPrice", adapter.orders.get(position).getTotal()+"");
		adapter.fragment.userPrefs.put("is_Order", Boolean.valueOf(true));
	}
}
