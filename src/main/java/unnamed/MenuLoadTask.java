/*
 * Loads one page of MyMenuActivity's menus in the background and merges it into the activity's
 * list on the UI thread. The first execute argument goes to queryMenuFinished together with the
 * constant 8 and the activity's current page. Page 1 replaces the list, later pages append to it,
 * and the list view's refresh always ends.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MyMenuActivity;

public class MenuLoadTask extends AsyncTask<Integer, Void, MenuList> {
    final MyMenuActivity activity;

    private MenuLoadTask(MyMenuActivity activity) {
        this.activity = activity;
    }

    public MenuLoadTask(MyMenuActivity activity, MenuLoadTask unused) {
        this(activity);
    }

    @Override
    protected MenuList doInBackground(Integer... params) {
        return loadMenus(params);
    }

    protected MenuList loadMenus(Integer... params) {
        // params[0] is required; executing with no arguments throws ArrayIndexOutOfBoundsException
        // on the background thread.
        return ServiceFactory.getInstance()
                .getMenuService()
                .queryMenuFinished(params[0], 8, MyMenuActivity.getPage(activity));
    }

    @Override
    protected void onPostExecute(MenuList menuList) {
        applyMenus(menuList);
    }

    protected void applyMenus(MenuList menuList) {
        super.onPostExecute(menuList);
        if (menuList != null && menuList.getMenuList() != null) {
            if (MyMenuActivity.getPage(activity) == 1)
                MyMenuActivity.getMenuList(activity).clear();
            MyMenuActivity.getMenuList(activity).addAll(menuList.getMenuList());
            MyMenuActivity.getAdapter(activity).updateList(MyMenuActivity.getMenuList(activity));
        }
        MyMenuActivity.getListView(activity).onRefreshComplete();
    }
}
