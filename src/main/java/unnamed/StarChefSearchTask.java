/*
 * Fetches one page of chefs by name in the background and merges them into the activity on the
 * main thread. Outside home mode the chefs go into the chef list. In home mode they become the
 * third section of the combined results, ending the chain started by ProductSearchTask. The
 * refresh indicator is stopped on every path.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class StarChefSearchTask extends AsyncTask<String, Void, StarChefList> {
	final ProductSearchActivity activity;

	private StarChefSearchTask(ProductSearchActivity activityParam) {
		super();
        activity = activityParam;
	}

	public StarChefSearchTask(ProductSearchActivity activityParam, StarChefSearchTask unused) {
		this(activityParam);
	}

	@Override
	protected StarChefList doInBackground(String... params) {
		// No signed-in user sends user ID 0.
		int userID = 0;
		if (AppConfig.currentUser != null) {
			userID = AppConfig.currentUser.getUserID();
		}
		// Sends the keyword from params[0] with the configured address and guid, 8 chefs per page
		// and the activity's current page.
		return ServiceFactory.getInstance().getStarChefService().searchChefByName(userID, params[0], AppConfig.address, AppConfig.guid, 8, ProductSearchActivity.getPage(activity));
	}

	@Override
	protected void onPostExecute(StarChefList result) {
		super.onPostExecute(result);
		// Unlike the other two tasks, there is no outer null check on result, so each test below
		// checks it itself.
		if (!ProductSearchActivity.isHomeMode(activity)) {
            if (result != null && result.getChefList() != null) {
                // Chef mode is cleared and the list reset only on page 1; later pages just append.
                if (ProductSearchActivity.getPage(activity) == 1) {
					ProductSearchActivity.setChefMode(activity, false);
					ProductSearchActivity.getChefs(activity).clear();
				}
				ProductSearchActivity.getChefs(activity).addAll(result.getChefList());
				ProductSearchActivity.getChefAdapter(activity).setChefs(ProductSearchActivity.getChefs(activity));
			}
            // An empty first page ends as [null] with chef mode on. A non-null empty list is first
            // cleared above with nothing added, then gets the placeholder here.
            if (result == null || result.getChefList() == null || result.getChefList().size() == 0) {
                if (ProductSearchActivity.getPage(activity) == 1) {
					ProductSearchActivity.getChefs(activity).clear();
					ProductSearchActivity.setChefMode(activity, true);
					ProductSearchActivity.getChefs(activity).add(null);
					ProductSearchActivity.getChefAdapter(activity).setChefs(ProductSearchActivity.getChefs(activity));
				}
			}
		} else {
			// Chef mode stays set only when this section is empty, feeding SearchResultAdapter's
			// all-empty check.
			ProductSearchActivity.setChefMode(activity, false);
			if (result != null && result.getChefList() != null && result.getChefList().size() != 0) {
				ProductSearchActivity.getHomeItems(activity).add(result.getChefList());
			} else {
				ProductSearchActivity.setChefMode(activity, true);
				ProductSearchActivity.getHomeItems(activity).add(null);
			}
			ProductSearchActivity.getHomeAdapter(activity).setSections(ProductSearchActivity.getHomeItems(activity));
		}
		// Also runs when result is null, so a failed request still stops the refresh indicator.
		ProductSearchActivity.getRefreshListView(activity).onRefreshComplete();
	}
}
