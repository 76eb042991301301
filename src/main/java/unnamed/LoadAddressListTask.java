/*
 * Fetches an address list off the UI thread and loads it into an AddressListActivity:
 * doInBackground turns its arguments into Integers for the product service call, and onPostExecute
 * hands the result to showAddressList.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.AdressList;
import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class LoadAddressListTask extends AsyncTask {
	final AddressListActivity activity;

	private LoadAddressListTask(AddressListActivity activity) {
		super();
		this.activity = activity;
	}

	public LoadAddressListTask(AddressListActivity activity,
			LoadAddressListTask other) {
		// The second argument is ignored.
		this(activity);
	}

	// 获取地址列表将地址预先加进去
	protected AdressList fetchAddressList(Integer... params) {
		ProductService productService = ServiceFactory.getInstance()
				.getProductService();
		// Only the first parameter is read, so execute needs at least one Integer.
		AdressList addressList = productService.getAddressList(params[0]);
		return addressList;
	}

	protected void showAddressList(AdressList addressList) {
		super.onPostExecute(addressList);
		if (addressList != null) {
			if (addressList.getData() != null) {
				AddressListActivity.getAddresses(activity).clear();
				AddressListActivity.getAddresses(activity).addAll(addressList.getData());
				AddressListActivity.getAdapter(activity).setAddressList(
						AddressListActivity.getAddresses(activity));
				// When flagged and the single address is the default one, the activity finishes
				// with result 3; the flag is cleared either way.
				if (AddressListActivity.isNeedsRefresh(activity)) {
					if (AddressListActivity.getAddresses(activity).size() == 1
							&& AddressListActivity.getAddresses(activity).get(0)
									.isDefaultAddress()) {
						activity.setResult(3);
						activity.finish();
						activity.overridePendingTransition(
								R.anim.animation_fade_in,
								R.anim.animation_fade_out);
					}
					AddressListActivity.setNeedsRefresh(activity, false);
				}
			}
		}
		// Runs even for null results, so the list view always leaves its refreshing state.
		AddressListActivity.getListView(activity).onRefreshComplete();
	}

	protected Object doInBackground(Object... params) {
		// Copying to Integer[] throws ArrayStoreException if any argument is not an Integer.
		return this.fetchAddressList(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}

	protected void onPostExecute(Object result) {
		this.showAddressList((AdressList) result);
	}
}
