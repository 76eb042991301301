/*
 * Handles the cancel button of one unpaid order row. At click time it looks up that row's order
 * code in the adapter's current list and asks the fragment to show the cancel confirmation.
 */
package unnamed;

import android.view.View;

class CancelOrderClickListener2 implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					adapter.fragment.showCancelDialog(adapter.orders.get(position).getOrderCode());
				}

	CancelOrderClickListener2(UnpaidOrderAdapter unpaidorderadapter, int position) {
		adapter = unpaidorderadapter;
		this.position = position;
	}

	private final int position;

	final UnpaidOrderAdapter adapter;
}
