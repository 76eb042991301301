/*
 * Follows the same flow as ChefDetailInfoTask but calls getSkillfulGuyDetail, which also receives
 * AppConfig.guid. The result goes to the same showChefInfo display.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class ChefInfoTask extends AsyncTask<Integer, Void, StarChefInfo>{
    final ChefDetailActivity activity;
    
    private ChefInfoTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public ChefInfoTask(ChefDetailActivity activity, ChefInfoTask unused) {
        this(activity);
    }
        
    protected StarChefInfo requestChefInfo(Integer... params) {
        int uid = 0;
        if (AppConfig.currentUser != null) {
            uid = AppConfig.currentUser.getUserID();
        }
        ServiceFactory client = ServiceFactory.getInstance();
        // The argument order differs from getChefDetail: the id comes first, then the user id,
        // then the guid.
        StarChefInfo chefInfo = client.getStarChefService().getSkillfulGuyDetail(params[0], uid, AppConfig.guid);
        return chefInfo;
    }
        
    protected void showChefInfo(StarChefInfo s) {
        super.onPostExecute(s);
        // A null reply leaves the screen as it is.
        if (s != null) {
            ChefDetailActivity.showChefInfo(activity, s);
        }
    }

    @Override
    protected StarChefInfo doInBackground(Integer... params) {
        return requestChefInfo(params);
    }

    @Override
    protected void onPostExecute(StarChefInfo s) {
        showChefInfo(s);
    }
}
