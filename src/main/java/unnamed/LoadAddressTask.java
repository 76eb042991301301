/*
 * Fetches the user's address list in the background and copies the default address into the
 * activity's phone, receiver and address fields. It then makes those fields non-focusable so they
 * cannot be edited by typing. The address text joins province, city and street with no separator
 * and skips null parts.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.AdressList;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

import java.util.List;

public class LoadAddressTask extends AsyncTask<Integer, Void, AdressList> {
	final PayCarActivity activity;

	private LoadAddressTask(PayCarActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public LoadAddressTask(PayCarActivity activity, LoadAddressTask unused) {
		this(activity);
	}

	@Override
	protected AdressList doInBackground(Integer... params) {
		return ServiceFactory.getInstance().getProductService().getAddressList(params[0]);
	}

	@Override
	protected void onPostExecute(AdressList result) {
		super.onPostExecute(result);

		if (result != null && result.getData() != null) {

			List<Adress> adressList = result.getData();

			// Every entry flagged default is applied in order, so if several are flagged the last
			// one wins. If none is flagged, the fields stay as they were.
			for (int i = 0; i < adressList.size(); i++) {

				if (adressList.get(i).isDefaultAddress()) {

					// Example: province "A", city null and address "5 Road" give "A5 Road".
					String address = "";

					if (adressList.get(i).getProvince() != null) {
						address += adressList.get(i).getProvince();
					}
					if (adressList.get(i).getCity() != null) {
						address += adressList.get(i).getCity();
					}
					if (adressList.get(i).getAddress() != null) {
						address += adressList.get(i).getAddress();
					}

					// If the list is null or empty, nothing below runs and the fields keep their
					// current text and focus settings.
					PayCarActivity.getPhoneEdit(activity).setText(adressList.get(i).getMobilePhone());
					PayCarActivity.getReceiverEdit(activity).setText(adressList.get(i).getReceiver());
					PayCarActivity.getAddressEdit(activity).setText(address);

					PayCarActivity.getPhoneEdit(activity).setFocusable(false);
					PayCarActivity.getPhoneEdit(activity).setFocusableInTouchMode(false);

					PayCarActivity.getReceiverEdit(activity).setFocusable(false);
					PayCarActivity.getReceiverEdit(activity).setFocusableInTouchMode(false);

					PayCarActivity.getAddressEdit(activity).setFocusable(false);
					PayCarActivity.getAddressEdit(activity).setFocusableInTouchMode(false);
				}
			}
		}
	}
}
