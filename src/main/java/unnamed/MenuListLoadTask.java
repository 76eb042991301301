/*
 * Searches menus by keyword, with params[0] as the keyword, 8 per page, and the activity's page
 * number. It merges the result into the activity's menu list and adapter. Page 1 replaces the list
 * and later pages append to it. onRefreshComplete always runs.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MenuListActivity;

public class MenuListLoadTask extends AsyncTask {
	final MenuListActivity activity;

	private MenuListLoadTask(MenuListActivity activity) {
		this.activity = activity;
	}

	public MenuListLoadTask(MenuListActivity activity, MenuListLoadTask task) {
		this(activity);
	}
	
	protected MenuList loadMenus(String... params) {
		MenuList mList = ServiceFactory.getInstance().getMenuService()
				.getMenuListByKeyword(params[0], 8, MenuListActivity.getPageNumber(activity));
		return mList;
	}
	
	protected void showMenus(MenuList list) {
		super.onPostExecute(list);
		// A non-null result with an empty page still reaches addAll, and on page 1 it clears the
		// list; getMenuList must not return null.
		if (list != null) {
			if (MenuListActivity.getPageNumber(activity) == 1)  {
				MenuListActivity.getMenuList(activity).clear();
			}
			MenuListActivity.getMenuList(activity).addAll(list.getMenuList());
			MenuListActivity.getAdapter(activity).setMenus(MenuListActivity.getMenuList(activity));
		}
		MenuListActivity.getListView(activity).onRefreshComplete();

	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadMenus(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showMenus((MenuList) result);
	}
}
