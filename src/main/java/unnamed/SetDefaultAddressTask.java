/*
 * Makes an address the signed-in user's default in the background. On error code 1 it reloads the
 * address list through LoadAddressListTask. If AddressListActivity has no intent bundle, success
 * also closes the activity with result code 3 and a fade transition; otherwise the activity stays
 * open on the reloaded list.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class SetDefaultAddressTask extends AsyncTask {
	final AddressListActivity activity;

	SetDefaultAddressTask(AddressListActivity activity) {
		super();
		this.activity = activity;
	}

	// 设置默认收货地址
	protected com.cytavan.tastefashion.model.Status setDefaultAddress(Integer... params) {
		UserService userService = ServiceFactory.getInstance()
				.getUserService();
		com.cytavan.tastefashion.model.Status status = userService.setDefaultAddress(
				AppConfig.currentUser.getUserID(), params[0]);
		return status;
	}

	protected void onSetDefaultResult(com.cytavan.tastefashion.model.Status status) {
		super.onPostExecute(status);
		if (status != null && status.getErrorCode() == 1) {
			new LoadAddressListTask(activity, null)
					.execute(new Integer[] { AppConfig.currentUser.getUserID() });
			if (AddressListActivity.getIntentBundle(activity) == null) {
				activity.setResult(3);
				activity.finish();
				activity.overridePendingTransition(
						R.anim.animation_fade_in,
						R.anim.animation_fade_out);
			}
		}
	}

	protected Object doInBackground(Object... params) {
		// execute must be given an Integer[] whose first element is the address id, or this cast
		// fails.
		return this.setDefaultAddress((Integer[]) params);
	}

	protected void onPostExecute(Object result) {
		this.onSetDefaultResult((com.cytavan.tastefashion.model.Status) result);
	}
}
