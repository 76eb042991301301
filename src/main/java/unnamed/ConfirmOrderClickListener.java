/*
 * Opens the fragment's confirm dialog for this row's order with action type 1, which
 * OrderActionClickListener2 maps to UpdateOrderStatusTask.
 */
package unnamed;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	
	private final int position;
	
	ConfirmOrderClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.fragment.showPayDialog(adapter.orders.get(position).getOrderCode(), "", "", "", 1);
	}

	
}
