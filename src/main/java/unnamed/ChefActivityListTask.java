/*
 * Loads the chef's activity list on a background thread and copies it into the list held by
 * ChefDetailActivity, then points the activity adapter at that list.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefActivityList;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class ChefActivityListTask extends AsyncTask<Integer, Void, StarChefActivityList>{
	final ChefDetailActivity activity;
	
    private ChefActivityListTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public ChefActivityListTask(ChefDetailActivity activity, ChefActivityListTask unused) {
        this(activity);
    }
	
		
	protected StarChefActivityList requestActivityList(Integer... params) {
		int uid = 0;
    	if (AppConfig.currentUser != null) {
    		uid = AppConfig.currentUser.getUserID();
    	}
    	ServiceFactory client = ServiceFactory.getInstance();
    	// Like ChefActivityInfoTask, this reads the chef id from the activity and ignores params.
    	StarChefActivityList list = client.getStarChefService().getChefActivityList(uid, ChefDetailActivity.getChefId(activity));
        return list;
	}
		
	protected void showActivityList(StarChefActivityList s) {
		super.onPostExecute(s);
		// Nothing changes when the reply or its list is null, so a failed load keeps the rows
		// already shown.
		if (s != null && s.getActivityList() != null) {
		    // Clearing and then adding reuses the same list object the adapter already holds, so
		    // its contents are replaced in place. setActivities then notifies the view.
		    ChefDetailActivity.getActivityList(activity).clear();
		    ChefDetailActivity.getActivityList(activity).addAll(s.getActivityList());
		    ChefDetailActivity.getActivityAdapter(activity).setActivities(ChefDetailActivity.getActivityList(activity));
		}
	}

    @Override
    protected StarChefActivityList doInBackground(Integer... params) {
        return requestActivityList(params);
    }

    @Override
    protected void onPostExecute(StarChefActivityList s) {
        showActivityList(s);
    }
}
