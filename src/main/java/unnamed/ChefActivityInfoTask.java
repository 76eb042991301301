/*
 * Fetches the chef's first article on a background thread and passes it to
 * ChefDetailActivity.showArticle on the UI thread. The chef id comes from the activity, so the
 * execute arguments are never read.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefActivityInfo;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class ChefActivityInfoTask extends AsyncTask<Integer, Void, StarChefActivityInfo>{
    final ChefDetailActivity activity;
    
    private ChefActivityInfoTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public ChefActivityInfoTask(ChefDetailActivity activity, ChefActivityInfoTask unused) {
        this(activity);
    }
    
        
    protected StarChefActivityInfo requestActivityInfo(Integer... params) {
        int uid = 0;
        if (AppConfig.currentUser != null) {
            uid = AppConfig.currentUser.getUserID();
        }
        ServiceFactory client = ServiceFactory.getInstance();
        // The request uses the current user id (0 when logged out) and the activity's chef id.
        StarChefActivityInfo chefInfo = client.getStarChefService().getChefFirstArticle(uid, ChefDetailActivity.getChefId(activity));
        return chefInfo;
    }
        
    protected void showActivityInfo(StarChefActivityInfo s) {
        super.onPostExecute(s);
        // A null reply leaves the screen unchanged.
        if (s != null ) {
            ChefDetailActivity.showArticle(activity, s);
        }
    }

    @Override
    protected StarChefActivityInfo doInBackground(Integer... params) {
        return requestActivityInfo(params);
    }

    @Override
    protected void onPostExecute(StarChefActivityInfo s) {
        showActivityInfo(s);
    }
}
