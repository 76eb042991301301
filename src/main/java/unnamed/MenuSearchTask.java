/*
 * Fetches one page of recipes matching a keyword on a background thread, then merges them into the
 * activity's state on the main thread. Outside home mode it refills the recipe list and its
 * adapter. In home mode it appends the recipe list, or null, as the next section of the combined
 * results. It then starts StarChefSearchTask, so sections arrive in product, recipe, chef order.
 * The pull-to-refresh always ends when it finishes.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class MenuSearchTask extends AsyncTask<String, Void, MenuList> {
	final ProductSearchActivity activity;

	private MenuSearchTask(ProductSearchActivity activityParam) {
		super();
        activity = activityParam;
	}

	/**
	 * The second argument is ignored; callers pass null.
	 */
	public MenuSearchTask(ProductSearchActivity activityParam, MenuSearchTask unused) {
		this(activityParam);
	}

	@Override
	protected MenuList doInBackground(String... params) {
		// params[0] is the keyword. Pages hold 8 entries, and the page number is read from the
		// activity when the background work runs.
		return ServiceFactory.getInstance().getMenuService().getMenuListByName(params[0], 8, ProductSearchActivity.getPage(activity));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(MenuList result) {
		super.onPostExecute(result);
		if (result != null) {
			if (!ProductSearchActivity.isHomeMode(activity)) {
                // Nothing is merged only when the list is empty and the error code is -1. An empty
                // list with any other code still turns menu mode off and clears page 1.
                if ((result.getMenuList() == null || result.getMenuList().size() == 0) && result.getErrorCode() == -1) {
				} else {
                    ProductSearchActivity.setMenuMode(activity, false);
                    // Page 1 starts over; later pages append to what earlier pages loaded.
                    if (ProductSearchActivity.getPage(activity) == 1) {
                        ProductSearchActivity.getMenus(activity).clear();
                    }
                    // The null check comes here; the size check above treats a null list as
                    // empty.
                    if (result.getMenuList() != null) {
						ProductSearchActivity.getMenus(activity).addAll(result.getMenuList());
						ProductSearchActivity.getMenuAdapter(activity).setMenus(ProductSearchActivity.getMenus(activity));
					}
				}
                // An empty first page becomes [null] with menu mode on, which MenuAdapter draws as
                // the not-found row. An empty later page leaves the loaded rows alone.
                if (result.getMenuList() == null || result.getMenuList().size() == 0) {
                    if (ProductSearchActivity.getPage(activity) == 1) {
                        ProductSearchActivity.getMenus(activity).clear();
                        ProductSearchActivity.setMenuMode(activity, true);
                        ProductSearchActivity.getMenus(activity).add(null);
                        ProductSearchActivity.getMenuAdapter(activity).setMenus(ProductSearchActivity.getMenus(activity));
                    }
                }
                // With error code -1 and a non-empty list, the list becomes the placeholder
                // followed by the results. For example, 5 recipes give 6 rows: the warning with
                // its title, then the 5 recipes.
                if (result.getErrorCode() == -1 && result.getMenuList() != null && result.getMenuList().size() != 0) {
                    ProductSearchActivity.getMenus(activity).clear();
                    ProductSearchActivity.setMenuMode(activity, true);
                    ProductSearchActivity.getMenus(activity).add(null);
                    ProductSearchActivity.getMenus(activity).addAll(result.getMenuList());
                    ProductSearchActivity.getMenuAdapter(activity).setMenus(ProductSearchActivity.getMenus(activity));
				}
			} else {
                // Menu mode is reset here and set again only when this section is empty, so
                // SearchResultAdapter can tell whether every section came back empty.
                ProductSearchActivity.setMenuMode(activity, false);
				if (result.getMenuList() != null && result.getMenuList().size() != 0) {
					ProductSearchActivity.getHomeItems(activity).add(result.getMenuList());
				} else {
                    ProductSearchActivity.setMenuMode(activity, true);
                    ProductSearchActivity.getHomeItems(activity).add(null);
				}
				ProductSearchActivity.getHomeAdapter(activity).setSections(ProductSearchActivity.getHomeItems(activity));
				// Chains the chef search so the chef section lands after this one. The keyword is
				// read again from the input box, trimmed and formatted.
				new StarChefSearchTask(activity, null).execute(AppUtils.formatKeyword(ProductSearchActivity.getSearchInput(activity).getText().toString().trim()));
			}
		}
		// Runs even when result is null, so a failed request still stops the refresh indicator.
		ProductSearchActivity.getRefreshListView(activity).onRefreshComplete();
	}

}
