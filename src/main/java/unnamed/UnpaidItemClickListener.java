/*
 * Opens OrderDetailActivity for an unpaid order when any of its products is tapped. The stored row
 * position selects the order, not the clicked product. It sends the order code with module 2,
 * starts with request code 2, then slides the new screen in from the left.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

class UnpaidItemClickListener implements AdapterView.OnItemClickListener {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(adapter.fragment.getActivity(),
							OrderDetailActivity.class);
					intent.putExtra("orderCode", adapter.orders.get(this.position).getOrderCode());
					intent.putExtra("module", 2);
					adapter.fragment.startActivityForResult(intent, 2);
					adapter.fragment.getActivity().overridePendingTransition(R.anim.slide_left_in,
							R.anim.slide_left_out);
				}

	UnpaidItemClickListener(UnpaidOrderAdapter unpaidorderadapter, int position) {
		adapter = unpaidorderadapter;
		this.position = position;
	}

	final UnpaidOrderAdapter adapter;
	private final int position;

}
