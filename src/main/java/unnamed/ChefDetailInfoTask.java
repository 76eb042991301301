/*
 * Requests one chef's details on a background thread and, when a result comes back, shows it
 * through ChefDetailActivity.showChefInfo.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class ChefDetailInfoTask extends AsyncTask<Integer, Void, StarChefInfo>{
    final ChefDetailActivity activity;
    
    private ChefDetailInfoTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public ChefDetailInfoTask(ChefDetailActivity activity, ChefDetailInfoTask unused) {
        this(activity);
    }
    
        
    protected StarChefInfo requestChefDetail(Integer... params) {
        int uid = 0;
        if (AppConfig.currentUser != null) {
           uid = AppConfig.currentUser.getUserID();
        }
        ServiceFactory client = ServiceFactory.getInstance();
        // params[0] is the chef id, the constants 0 and true are passed as given, and the user id
        // (0 when logged out) goes last.
        StarChefInfo chefInfo = client.getStarChefService().getChefDetail(params[0], 0, true, uid);
        return chefInfo;
    }
        
    protected void showChefDetail(StarChefInfo s) {
        super.onPostExecute(s);
        // A null reply skips the display and leaves what the screen already shows.
        if (s!= null ) {
            ChefDetailActivity.showChefInfo(activity, s);
        }
    }

    @Override
    protected StarChefInfo doInBackground(Integer... params) {
        return requestChefDetail(params);
    }

    @Override
    protected void onPostExecute(StarChefInfo s) {
        showChefDetail(s);
    }
    
    
}
