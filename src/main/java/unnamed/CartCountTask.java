/*
 * Fetches the user's cart in the background, then sets the activity's cart-count badge. When
 * EncryptParamsTask has marked the activity loaded, it also finds this product's cart ID. It then
 * starts RecommendCartTask with a JSON body that joins that ID to the stored link values.
 * AddToCartTask starts this task after a successful add.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class CartCountTask extends AsyncTask {

	final MerchandiseDetailsActivity activity;

	private CartCountTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	public CartCountTask(MerchandiseDetailsActivity activity, CartCountTask task) {
		this(activity);
	}
	
	protected CarInfo loadCart(Integer... params) {
		// A signed-out user is queried as user 0.
		int userId = AppConfig.currentUser != null ? AppConfig.currentUser.getUserID() : 0;
		CarInfo cInfo = ServiceFactory.getInstance().getProductService()
				.getCartInfo(userId);
		return cInfo;
	}
	
	protected void updateCartBadge(CarInfo cInfo) {
		super.onPostExecute(cInfo);
		if (cInfo != null) {
			int carCount = 0;
			String count = "";
			// A cart with 3 items shows " 3 ", padded with spaces. Ten or more items leave the
			// text empty while the badge stays visible, and an empty cart hides the badge.
			if (cInfo.getList().size() > 0) {
				if (cInfo.getList().size() < 10) {
					count = " " + cInfo.getList().size() + " ";
				} 
				MerchandiseDetailsActivity.getCartCountView(activity).setText(count);
				MerchandiseDetailsActivity.getCartCountView(activity).setVisibility(View.VISIBLE);
			} else 
				MerchandiseDetailsActivity.getCartCountView(activity).setVisibility(View.GONE);
			
				// The loaded flag is set by EncryptParamsTask when its reply carried non-empty
				// link data.
				if (MerchandiseDetailsActivity.isLoaded(activity)) {
					if (cInfo.getList() != null) {
						// If the product matches more than once, the last match's cart ID wins;
						// with no match carCount stays 0.
						for (int i=0;i<cInfo.getList().size();i++) {
							if (((Product) cInfo.getList().get(i)).getProductId() == MerchandiseDetailsActivity.getProductId(activity)) {
								carCount = ((Product) cInfo.getList().get(i)).getCartId();
							}
						}
					}
					// LinkId, LinkUserId and LinkProductId are read back from the share-content,
					// share-icon and share-image fields where EncryptParamsTask stored them, and
					// are inserted as raw text without quotes.
					new RecommendCartTask(activity).execute("{\"token\":\"YOUR_CLIENT_TOKEN\",\"data\":{\"CartId\":"+carCount+",\"LinkId\":"+MerchandiseDetailsActivity.getShareContent(activity) +",\"LinkUserId\":"+MerchandiseDetailsActivity.getShareIconPath(activity)+",\"LinkProductId\":"+MerchandiseDetailsActivity.getShareImagePath(activity)+"}}");
				} 
			
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadCart(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		updateCartBadge((CarInfo) result);
	}
}
