/*
 * Adds a product to favorites in the background and shows a success toast on the UI thread. Only
 * params[0] is read, as the product ID. Every argument must be an Integer because doInBackground
 * copies them into an Integer array.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class FavoriteTask extends AsyncTask {

	final MerchandiseDetailsActivity activity;
	
	private FavoriteTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	public FavoriteTask(MerchandiseDetailsActivity activity, FavoriteTask task) {
		this(activity);
	}

	
	protected com.cytavan.tastefashion.model.Status addFavorite(Integer... params) {
		com.cytavan.tastefashion.model.Status s = ServiceFactory.getInstance().getProductService().addFavoriteProduct(params[0]);
		return s;
	}
	
	protected void showFavoriteResult(com.cytavan.tastefashion.model.Status s) {
		super.onPostExecute(s);
		// Only error code 1 counts as success; any other code or a null status shows nothing.
		if (s != null && s.getErrorCode() == 1) {
			ToastUtils.showToast(activity.getApplicationContext(), "收藏成功");
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return addFavorite(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showFavoriteResult((com.cytavan.tastefashion.model.Status) result);
	}

}
