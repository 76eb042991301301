/*
 * Opens the order detail screen for one order when any product row in that order's nested list is
 * tapped.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	private final int position;
	final WaitSendOrderAdapter owner;

	OrderItemClickListener(WaitSendOrderAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.owner.getActivity(), OrderDetailActivity.class);
		// Uses the order position captured at construction, not the tapped row's position, so
		// every product row in a card opens the same order code.
		intent.putExtra("orderCode", owner.orders.get(this.position).getOrderCode());
		intent.putExtra("module", 3);
		// Started through the fragment with request code 2, so the result is delivered to that
		// fragment.
		owner.owner.startActivityForResult(intent, 2);
		owner.owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_hold);
	}

}
