/*
 * Fetches the share link for the activity's product in the background and stores its link info as
 * the activity's share URL. The request uses user -1 when signed out, along with the app's guid
 * and address.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ProductLink;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class ProductLinkTask extends AsyncTask {
	
	final MerchandiseDetailsActivity activity;
	
	private ProductLinkTask (MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	public ProductLinkTask (MerchandiseDetailsActivity activity, ProductLinkTask task) {
		this(activity);
	}

	
	protected ProductLink loadProductLink(Integer... params) {
		// Signed-out users are sent as -1 here, whereas CartCountTask and MenuListPageTask send 0.
		int userId = AppConfig.currentUser != null ? AppConfig.currentUser.getUserID() : -1;
		
		return ServiceFactory.getInstance().getProductService()
				.getProductLink(userId, 1, MerchandiseDetailsActivity.getProductId(activity),
						AppConfig.guid, AppConfig.address);
	}
	
	protected void applyProductLink(ProductLink link) {
		super.onPostExecute(link);
		// A null result leaves any earlier share URL in place.
		if (link != null) {
			MerchandiseDetailsActivity.setShareUrl(activity, link.getLinkInfo());
		}

	}

	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadProductLink(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		applyProductLink((ProductLink) result);
	}
}
