/*
 * Click handler for a row's default-address checkbox. After the toggle animation on the clicked
 * view, a checked box starts SetDefaultAddressTask with that row's address ID.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

class DefaultAddressCheckListener implements View.OnClickListener {
	private final CheckBox checkBox;
	private final int position;

	DefaultAddressCheckListener(AddressListAdapter adapter, CheckBox checkBox,
			int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	final AddressListAdapter adapter;

	@Override
	public void onClick(View v) {
		AddressListActivity.toggleAnimation(adapter.activity, v);
		if (checkBox.isChecked()) {
			new SetDefaultAddressTask(adapter.activity)
					.execute(new Integer[] { AddressListActivity.getAddresses(adapter.activity)
							.get(position).getAddressID() });
			// The list is redrawn at once, before the server call returns. An unchecked box gets
			// only the animation.
			AddressListActivity.getAdapter(adapter.activity)
					.notifyDataSetChanged();

		}
	}
}
