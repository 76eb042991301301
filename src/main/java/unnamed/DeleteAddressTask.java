/*
 * Deletes one of the current user's addresses in the background. When the server reports error
 * code 1, it starts LoadAddressListTask to reload AddressListActivity's list. A null result or any
 * other code leaves the list as it was.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class DeleteAddressTask extends AsyncTask {
	final AddressListActivity activity;

	DeleteAddressTask(AddressListActivity activity) {
		super();
		this.activity = activity;
	}

	// 删除收货地址
	protected com.cytavan.tastefashion.model.Status requestDelete(Integer... params) {
		UserService userService = ServiceFactory.getInstance()
				.getUserService();
		com.cytavan.tastefashion.model.Status status = userService.delAddressInfo(
				AppConfig.currentUser.getUserID(), params[0]);
		return status;
	}

	protected void onDeleteResult(com.cytavan.tastefashion.model.Status status) {
		super.onPostExecute(status);
		if (status != null && status.getErrorCode() == 1) {
			new LoadAddressListTask(activity, null)
					.execute(new Integer[] { AppConfig.currentUser.getUserID() });
		}
	}

	protected Object doInBackground(Object... params) {
		// The cast holds because execute is called with an Integer[], which becomes the varargs
		// array itself. Its first element is the address ID.
		return this.requestDelete((Integer[]) params);
	}

	protected void onPostExecute(Object result) {
		this.onDeleteResult((com.cytavan.tastefashion.model.Status) result);
	}
}
