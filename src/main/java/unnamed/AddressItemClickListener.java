/*
 * Handles a tap on an address row by calling AddressListActivity's toggleAnimation first with the
 * tapped view, then with the address ID of the row at the stored position.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

class AddressItemClickListener implements View.OnClickListener {
	private final int position;

	AddressItemClickListener(AddressListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final AddressListAdapter adapter;

	@Override
	public void onClick(View v) {
		AddressListActivity.toggleAnimation(adapter.activity, v);
		AddressListActivity.toggleAnimation(
				adapter.activity,
				AddressListActivity.getAddresses(adapter.activity).get(position)
						.getAddressID());
	}

}
