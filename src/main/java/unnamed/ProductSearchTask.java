/*
 * Fetches one page of products for a keyword in the background, then merges them into the activity
 * on the main thread. Outside home mode it refills the product list shown by ProductAdapter2. In
 * home mode it appends the product list, or null, as the first section of the combined results. It
 * then starts MenuSearchTask, which in turn starts the chef search, so section order is product,
 * recipe, chef.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class ProductSearchTask extends AsyncTask<String, Void, ProductList> {
	final ProductSearchActivity activity;

	private ProductSearchTask(ProductSearchActivity activityParam) {
		super();
        activity = activityParam;
	}

	/**
	 * The second argument is unused; callers pass null.
	 */
	public ProductSearchTask(ProductSearchActivity activityParam, ProductSearchTask unused) {
		this(activityParam);
	}

	@Override
	protected ProductList doInBackground(String... params) {
		// Searches with the keyword in params[0], a page size of 8 and the activity's current
		// page.
		return ServiceFactory.getInstance().getProductService().searchProducts(params[0], 8, ProductSearchActivity.getPage(activity));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(ProductList result) {
		super.onPostExecute(result);
		if (result != null) {
			if (!ProductSearchActivity.isHomeMode(activity)) {
				// Unlike the recipe task, an error code of -1 alone skips this merge, whatever the
				// list holds.
				if (result.getList() == null || result.getList().size() == 0 || result.getErrorCode() == -1) {
				} else {
					ProductSearchActivity.setMarketMode(activity, false);
					if (ProductSearchActivity.getPage(activity) == 1) {
						ProductSearchActivity.getProducts(activity).clear();
					}
					ProductSearchActivity.getProducts(activity).addAll(result.getList());
					ProductSearchActivity.getProductAdapter(activity).setProducts(ProductSearchActivity.getProducts(activity));
				}
				// An empty first page becomes [null] with market mode on, which ProductAdapter2
				// draws as the not-found row. An empty later page changes nothing.
				if (result.getList() == null || result.getList().size() == 0) {
					if (ProductSearchActivity.getPage(activity) == 1) {
						ProductSearchActivity.getProducts(activity).clear();
						ProductSearchActivity.setMarketMode(activity, true);
						ProductSearchActivity.getProducts(activity).add(null);
						ProductSearchActivity.getProductAdapter(activity).setProducts(ProductSearchActivity.getProducts(activity));
					}
				}
				// Error code -1 with results gives the placeholder followed by them. For example,
				// 3 products give [null, p1, p2, p3], a warning row above three products.
				if (result.getErrorCode() == -1 && result.getList() != null && result.getList().size() != 0) {
					ProductSearchActivity.getProducts(activity).clear();
					ProductSearchActivity.setMarketMode(activity, true);
					ProductSearchActivity.getProducts(activity).add(null);
					ProductSearchActivity.getProducts(activity).addAll(result.getList());
					ProductSearchActivity.getProductAdapter(activity).setProducts(ProductSearchActivity.getProducts(activity));
				}
			} else {
				// Market mode stays set only when this section is empty, which SearchResultAdapter
				// checks before showing the overall not-found row.
				ProductSearchActivity.setMarketMode(activity, false);
				if (result.getList() != null && result.getList().size() != 0) {
					ProductSearchActivity.getHomeItems(activity).add(result.getList());
				} else {
					ProductSearchActivity.setMarketMode(activity, true);
					ProductSearchActivity.getHomeItems(activity).add(null);
				}
				ProductSearchActivity.getHomeAdapter(activity).setSections(ProductSearchActivity.getHomeItems(activity));
				// Starts the next stage of the home-mode chain with the trimmed, formatted text of
				// the search box.
				new MenuSearchTask(activity, null).execute(AppUtils.formatKeyword(ProductSearchActivity.getSearchInput(activity).getText().toString().trim()));
			}
		}
		// Outside the null check, so the refresh indicator stops even when the request failed.
		ProductSearchActivity.getRefreshListView(activity).onRefreshComplete();
	}

}
