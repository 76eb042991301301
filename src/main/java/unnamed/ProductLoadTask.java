/*
 * Loads a product by the ID in params[0] in the background, then hands it to the activity for
 * display and storage. A null result changes nothing on screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class ProductLoadTask extends AsyncTask {
	
	final MerchandiseDetailsActivity activity;
	
	private ProductLoadTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	public ProductLoadTask(MerchandiseDetailsActivity activity, ProductLoadTask task) {
		this(activity);
	}

	
	protected Product loadProduct(Integer... params) {
		Product product = ServiceFactory.getInstance().getProductService()
				.getProduct(params[0]);
		return product;
	}
	
	protected void showProduct(Product product) {
		super.onPostExecute(product);
		if (product != null) {
			// The product is displayed first and stored second, so during showProduct the
			// activity's stored product is still the earlier one.
			MerchandiseDetailsActivity.showProduct(activity, product);
			MerchandiseDetailsActivity.setProduct(activity, product);
		}

	}

	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadProduct(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showProduct((Product) result);
	}
}
