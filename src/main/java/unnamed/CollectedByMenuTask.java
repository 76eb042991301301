package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;

/**
 * Loads one page, eight per page, of the signed-in user's menus that
 * others have collected (queryToBeFavoriteMenuList) for MenuCollectActivity's page counter.
 * Page 1 replaces the tab's list, later pages append; a failed load keeps the list. The tab's pull
 * refresh is always ended.
 */
public class CollectedByMenuTask extends AsyncTask<String, Void, MenuList> {
    final MenuCollectActivity activity;

    private CollectedByMenuTask(MenuCollectActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored.
     */
    public CollectedByMenuTask(MenuCollectActivity activity, CollectedByMenuTask unused) {
        this(activity);
    }

    @Override
    protected MenuList doInBackground(String... params) {
        // The page is read from the activity when the request runs, so the counter must be set
        // before execute. params is not used.
        return ServiceFactory.getInstance().getMenuService()
                .queryToBeFavoriteMenuList(8, MenuCollectActivity.getCollectedByPage(activity));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(MenuList menuList) {
        super.onPostExecute(menuList);
        // A reply whose list is null changes nothing and shows no toast. Only a missing reply
        // shows the connection toast.
        if (menuList != null && menuList.getMenuList() != null) {
            // The page is read again here, so page 1 clears the tab before the reply's items are
            // added.
            if (MenuCollectActivity.getCollectedByPage(activity) == 1) {
                MenuCollectActivity.getCollectedByMenus(activity).clear();
            }
            MenuCollectActivity.getCollectedByMenus(activity).addAll(menuList.getMenuList());
            MenuCollectActivity.getCollectedByAdapter(activity).setMenus(MenuCollectActivity.getCollectedByMenus(activity));
        } else if (menuList == null) {
            ToastUtils.showToast(activity, "无法连接到服务器，请查看网络连接...");
        }
        // This runs on every outcome, so the pull-refresh indicator always stops.
        MenuCollectActivity.getCollectedByList(activity).onRefreshComplete();
    }
}
