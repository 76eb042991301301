/*
 * Loads one page of unfinished menus, 8 per page, and merges it into the activity's draft list.
 * params[0] is passed as the first query argument and the page index comes from the activity. Page
 * 1 replaces the list, while later pages append to it. onRefreshComplete runs in every case, so
 * the pull-to-refresh indicator stops even when loading fails.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;

public class MenuDraftLoadTask extends AsyncTask {
	
	final MenuDraftActivity activity;
	
	private MenuDraftLoadTask(MenuDraftActivity activity) {
		this.activity = activity;
	}

	public MenuDraftLoadTask(MenuDraftActivity activity, MenuDraftLoadTask task) {
		this(activity);
	}
	
	
	protected MenuList loadMenus(Integer... params) {
		MenuList mList = ServiceFactory.getInstance().getMenuService()
				.queryMenuUnFinished(params[0], 8, MenuDraftActivity.getPageIndex(activity));
		return mList;
	}
	
	protected void showMenus(MenuList list) {
		super.onPostExecute(list);
		if (list != null && list.getMenuList() != null) {
			// Clearing only on page 1 lets a refresh replace stale rows, while pages 2, 3 and so
			// on accumulate onto them.
			if (MenuDraftActivity.getPageIndex(activity) == 1)  {
				MenuDraftActivity.getDrafts(activity).clear();
			}
			MenuDraftActivity.getDrafts(activity).addAll(list.getMenuList());
			MenuDraftActivity.getDraftAdapter(activity).setDrafts(MenuDraftActivity.getDrafts(activity));
		}
		MenuDraftActivity.getPullListView(activity).onRefreshComplete();

	}

	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadMenus(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showMenus((MenuList) result);
	}

}
