/*
 * Loads a page of menus related to the activity's product, 8 per page. It passes user 0 when
 * signed out, along with the stored address. The String parameters are not read. Non-empty pages
 * are merged into the activity's list and adapter, with page 1 replacing earlier rows.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MenuListActivity;

public class MenuListPageTask extends AsyncTask {

	final MenuListActivity activity;

	private MenuListPageTask(MenuListActivity activity) {
		this.activity = activity;
	}

	public MenuListPageTask(MenuListActivity activity, MenuListPageTask task) {
		this(activity);
	}
	
	protected MenuList loadMenuPage(String... params) {
		int userId = AppConfig.currentUser == null ? 0 : AppConfig.currentUser.getUserID();
		MenuList mList = ServiceFactory.getInstance().getMenuService()
				.searchRelatedMenu(userId, MenuListActivity.getProductId(activity), 8, MenuListActivity.getPageNumber(activity), AppConfig.address);
		return mList;
	}
	 
	protected void showMenuPage(MenuList mList) {
		super.onPostExecute(mList);
		if (mList != null) {
			// An empty page leaves the list untouched, so even page 1 does not clear existing rows
			// when nothing comes back.
			if (mList.getMenuList().size() != 0) {
				if (MenuListActivity.getPageNumber(activity) == 1) 
					MenuListActivity.getMenuList(activity).clear();
				
				MenuListActivity.getMenuList(activity).addAll(mList.getMenuList());
				MenuListActivity.getAdapter(activity).setMenus(MenuListActivity.getMenuList(activity));
			}
		} 
		// Runs on every result, a null one included, so the refresh indicator always stops.
		MenuListActivity.getListView(activity).onRefreshComplete();
	} 

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadMenuPage(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showMenuPage((MenuList) result);
	}
}
