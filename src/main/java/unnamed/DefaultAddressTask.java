/*
 * Fetches an address list in the background. For a default address, it copies the phone, the
 * receiver and the joined address text into ConfirmOrderActivity's fields. It then hides the
 * address picker and locks those fields against editing.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.AdressList;
import com.cytavan.tastefashion.ui.activity.ConfirmOrderActivity;

import java.util.List;

public class DefaultAddressTask extends AsyncTask<Integer, Void, AdressList> {

	final ConfirmOrderActivity activity;

	private DefaultAddressTask(ConfirmOrderActivity context) {
		this.activity = context;
	}

	public DefaultAddressTask(ConfirmOrderActivity context, DefaultAddressTask ignored) {
		this(context);
	}

	@Override
	protected AdressList doInBackground(Integer... params) {
		// params[0] is the id handed to the service, so callers must pass one Integer.
		return ServiceFactory.getInstance().getProductService().getAddressList(params[0]);
	}

	@Override
	protected void onPostExecute(AdressList result) {
		super.onPostExecute(result);
		// A null result or address list leaves the fields editable and the select button visible.
		if (result != null && result.getData() != null) {
			List<Adress> addressList = result.getData();
			// Every default entry is applied in turn, so if several are marked default, the last
			// one in the list is what stays on screen.
			for (int i = 0; i < addressList.size(); i++) {
				if (addressList.get(i).isDefaultAddress()) {
					// Non-null parts are joined with no separator. For example, province "P", a
					// null city and address "X" give "PX".
					String address = "";
					if (addressList.get(i).getProvince() != null) {
						address += addressList.get(i).getProvince();
					}
					if (addressList.get(i).getCity() != null) {
						address += addressList.get(i).getCity();
					}
					if (addressList.get(i).getAddress() != null) {
						address += addressList.get(i).getAddress();
					}
					ConfirmOrderActivity.getMobilePhoneEdit(activity).setText(
							addressList.get(i).getMobilePhone());
					ConfirmOrderActivity.getReceiverEdit(activity).setText(
							addressList.get(i).getReceiver());
					ConfirmOrderActivity.getAddressEdit(activity).setText(address);
					activity.findViewById(R.id.select_address_btn_ConfirmOrderActivity).setVisibility(View.GONE);
					// Turning off both focus modes keeps the filled fields from being edited by
					// touch or keyboard.
					ConfirmOrderActivity.getMobilePhoneEdit(activity).setFocusable(false);
					ConfirmOrderActivity.getMobilePhoneEdit(activity)
							.setFocusableInTouchMode(false);
					ConfirmOrderActivity.getReceiverEdit(activity).setFocusable(false);
					ConfirmOrderActivity.getReceiverEdit(activity).setFocusableInTouchMode(
							false);
					ConfirmOrderActivity.getAddressEdit(activity).setFocusable(false);
					ConfirmOrderActivity.getAddressEdit(activity).setFocusableInTouchMode(
							false);
				}
			}
		}
	}
}
