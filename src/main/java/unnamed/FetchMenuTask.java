/*
 * Loads the details of an unfinished menu by id on a worker thread. When the service returns one,
 * it hands the menu to the activity to fill the screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class FetchMenuTask extends AsyncTask<Integer, Integer, MenuInfo> {
    final PublishMenuActivity activity;

    private FetchMenuTask(PublishMenuActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public FetchMenuTask(PublishMenuActivity activity, FetchMenuTask ignored) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.MenuInfo doInBackground(Integer... id_menu) {
        return fetchMenu(id_menu);
    }

    private com.cytavan.tastefashion.model.MenuInfo fetchMenu(Integer[] id_menu) {
        // Only the first id is read; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        return ServiceFactory.getInstance().getMenuService().queryMenuUnFinishedDetail(id_menu[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.MenuInfo menuInfo) {
        super.onPostExecute(menuInfo);
        // A null result from a failed or empty lookup leaves the screen unchanged, with no
        // message.
        if (menuInfo != null) {
            PublishMenuActivity.showMenuInfo(activity, menuInfo);
        }
    }
}
