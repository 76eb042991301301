/*
 * Loads one page of favourite menus in the background and merges it into MyCollectActivity's menu
 * list on the UI thread. The page number is read from the activity, not from the execute
 * arguments. Page 1 replaces the list and later pages append to it. The grid's pull-to-refresh
 * always ends, even when the load returns null.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;

public class CollectMenuLoadTask extends AsyncTask<String, Void, MenuList> {
    final MyCollectActivity activity;

    private CollectMenuLoadTask(MyCollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Public entry point; the second argument is ignored and only selects this constructor.
     */
    public CollectMenuLoadTask(MyCollectActivity activity, CollectMenuLoadTask unused) {
        this(activity);
    }

    @Override
    protected MenuList doInBackground(String... params) {
        return loadMenus(params);
    }

    protected MenuList loadMenus(String... params) {
        return ServiceFactory.getInstance()
                .getMenuService()
                .queryFavoriteMenuList(8, MyCollectActivity.getMenuPage(activity));
    }

    @Override
    protected void onPostExecute(MenuList menuList) {
        applyMenus(menuList);
    }

    protected void applyMenus(MenuList menuList) {
        super.onPostExecute(menuList);
        if (menuList != null) {
            // Example: page 1 clears the old list before adding, so a refresh starts over, while
            // page 2 adds its menus below those already shown.
            if (MyCollectActivity.getMenuPage(activity) == 1)
                MyCollectActivity.getMenus(activity).clear();
            if (menuList.getMenuList() != null) {
                MyCollectActivity.getMenus(activity).addAll(menuList.getMenuList());
                MyCollectActivity.getMenuAdapter(activity).updateList(MyCollectActivity.getMenus(activity));
                MyCollectActivity.getPagerAdapter(activity).notifyDataSetChanged();
            }
        }

        // Runs outside the null checks so the refresh indicator stops even when the load failed.
        MyCollectActivity.getMenuGridView(activity).onRefreshComplete();
        MyCollectActivity.getPagerAdapter(activity).notifyDataSetChanged();
    }
}
