/*
 * Adds the detail screen's product to the signed-in user's cart in the background and reports the
 * outcome on the UI thread. doInBackground narrows the raw parameters and calls addToCart.
 * onPostExecute casts the returned status and passes it to showAddToCartResult, which may start a
 * CartCountTask to refresh the badge.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class AddToCartTask extends AsyncTask {
	
	final MerchandiseDetailsActivity activity;

	private AddToCartTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	public AddToCartTask(MerchandiseDetailsActivity activity, AddToCartTask task) {
		this(activity);
	}

	
	/**
	 * The user, device token and address come from AppConfig and the quantity is fixed at 1.
	 * AppConfig.currentUser must be non-null here, since it is dereferenced without a check.
	 */
	protected com.cytavan.tastefashion.model.Status addToCart(Integer... params) {
		com.cytavan.tastefashion.model.Status s = ServiceFactory.getInstance().getOrderService()
				.addToCart(AppConfig.currentUser.getUserID(),
						MerchandiseDetailsActivity.getProductId(activity), 1, AppConfig.maxImageCount, AppConfig.deviceToken, AppConfig.address);
		return s;
	}
	
	protected void showAddToCartResult(com.cytavan.tastefashion.model.Status s) {
		super.onPostExecute(s);
		if (s != null) {
			// Any positive code counts as success. A code of -2 goes to the not-logged-in handling
			// and -1 shows the server's status text, while zero and other negatives show nothing.
			if (s.getErrorCode() > 0) {
				ToastUtils.showToast(activity, "加入购物车成功");
				new CartCountTask(activity, null).execute(new Integer[0]);
			} else if (s.getErrorCode() == -2) {
				AppUtils.handleNotLoggedIn(activity);
			} else if (s.getErrorCode() == -1) {
				ToastUtils.showToast(activity, s.getStatus());
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf into Integer[] throws ArrayStoreException if any argument is not an
		// Integer; an empty array passes.
		return addToCart(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		showAddToCartResult((com.cytavan.tastefashion.model.Status) result);
	}
}
