/*
 * Handles the confirm-receipt button of one shipped order row. When tapped, it reads that row's
 * order code from the adapter and passes it to the fragment's showConfirmDialog.
 */
package unnamed;

import android.view.View;

class ConfirmReceiptClickListener2 implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					adapter.fragment.showConfirmDialog(adapter.orders.get(position).getOrderCode());
				}

	ConfirmReceiptClickListener2(ShippedOrderAdapter shippedorderadapter,
			int position) {
		adapter = shippedorderadapter;
		this.position = position;
	}

	private final int position;

	final ShippedOrderAdapter adapter;


}
