package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

/**
 * Loads one page of menu entries for the current product and appends them to the activity's list.
 */
public class MenuListLoadTask2 extends AsyncTask<String, Integer, MenuList> {
    final MerchandiseDetailsActivity activity;

    private MenuListLoadTask2(MerchandiseDetailsActivity activity) {
        this.activity = activity;
    }

    public MenuListLoadTask2(MerchandiseDetailsActivity activity, MenuListLoadTask2 unused) {
        this(activity);
    }

    protected MenuList fetchMenuList(String... address) {
        // With no signed-in user the request is sent with user ID 0 rather than failing.
        int userID = AppConfig.currentUser == null ? 0
                : AppConfig.currentUser.getUserID();
        // Requests two entries per page for the activity's current page number.
        return ServiceFactory.getInstance().getMenuService().searchRelatedMenu(userID,
                MerchandiseDetailsActivity.getProductId(activity), 2,
                MerchandiseDetailsActivity.getPageNumber(activity),
                AppConfig.address);
    }

    protected void showMenuList(MenuList result) {
        super.onPostExecute(result);
        if (result != null) {
            // An empty page leaves the existing list and adapter untouched.
            if (result.getMenuList().size() != 0) {
                // Page 1 replaces the list, later pages append, so the page number must be set
                // before this task runs.
                if (MerchandiseDetailsActivity.getPageNumber(activity) == 1)
                    MerchandiseDetailsActivity.getMenuList(activity).clear();
                MerchandiseDetailsActivity.getMenuList(activity).addAll(result.getMenuList());
                MerchandiseDetailsActivity.getAdapter(activity).setMenus(MerchandiseDetailsActivity.getMenuList(activity));
                activity.adjustListHeight(MerchandiseDetailsActivity.getListView(activity));
            }
        }
    }

    @Override
    protected MenuList doInBackground(String... strings) {
        return fetchMenuList(strings);
    }

    @Override
    protected void onPostExecute(MenuList menuList) {
        showMenuList(menuList);
    }
}
