package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;

/**
 * Loads one page, eight per page, of the menus the signed-in user has
 * collected (queryFavoriteMenuList) for MenuCollectActivity's page counter. Page 1 replaces the tab's list, later pages append; a failed load keeps the list. The tab's pull
 * refresh is always ended.
 */
public class CollectedMenuTask extends AsyncTask<String, Void, MenuList> {
    final MenuCollectActivity activity;

    private CollectedMenuTask(MenuCollectActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored.
     */
    public CollectedMenuTask(MenuCollectActivity activity, CollectedMenuTask unused) {
        this(activity);
    }

    @Override
    protected MenuList doInBackground(String... params) {
        // The page counter is read when the request runs, so set it before execute. No execute
        // argument is used.
        return ServiceFactory.getInstance().getMenuService()
                .queryFavoriteMenuList(8, MenuCollectActivity.getCollectedPage(activity));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(MenuList menuList) {
        super.onPostExecute(menuList);
        // A reply with a null list changes nothing and shows no toast. Only a missing reply shows
        // the connection toast.
        if (menuList != null && menuList.getMenuList() != null) {
            // Only page 1 clears the list, and only after a usable reply.
            if (MenuCollectActivity.getCollectedPage(activity) == 1) {
                MenuCollectActivity.getCollectedMenus(activity).clear();
            }
            MenuCollectActivity.getCollectedMenus(activity).addAll(menuList.getMenuList());
            MenuCollectActivity.getCollectedAdapter(activity).setMenus(MenuCollectActivity.getCollectedMenus(activity));
        } else if (menuList == null) {
            ToastUtils.showToast(activity, "无法连接到服务器，请查看网络连接...");
        }
        // This is reached on every path, so the pull refresh ends even on failure.
        MenuCollectActivity.getCollectedList(activity).onRefreshComplete();
    }
}
