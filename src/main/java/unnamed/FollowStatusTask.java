/*
 * Sends favoriteChef for one id on a background thread, then updates ChefDetailActivity's follow
 * flag and follow button from the reply.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class FollowStatusTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status>{
	final ChefDetailActivity activity;
	
    private FollowStatusTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public FollowStatusTask(ChefDetailActivity activity, FollowStatusTask unused) {
        this(activity);
    }
	
	protected com.cytavan.tastefashion.model.Status request(Integer... params) {
		int uid = 0;
    	if (AppConfig.currentUser != null) {
    		uid = AppConfig.currentUser.getUserID();
    	}
    	ServiceFactory client = ServiceFactory.getInstance();
        // params[0] is the target id; the user id is 0 when logged out, and the last argument is
        // the constant 0.
        com.cytavan.tastefashion.model.Status status = client.getStarChefService().favoriteChef(uid, params[0], 0);
        return status;
	}
	
	
	protected void handleFollowResult(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);
		// For a null reply neither the flag nor the button changes.
		if (result != null) {
			// Error code 1 sets the flag, −1 clears it, and any other code keeps the previous
			// value.
			if (result.getErrorCode() == 1) {
				ChefDetailActivity.setHasFavorite(activity, true);
			}
			if (result.getErrorCode() == -1) {
			    ChefDetailActivity.setHasFavorite(activity, false);
			}
			// The button is redrawn from the stored flag, not from the code, so an unknown code
			// repaints the current state. When following, it gets the pink background and the
			// followed text; otherwise it gets the other drawable and the plain text.
			if (ChefDetailActivity.isHasFavorite(activity)) {
			    ChefDetailActivity.getFollowButton(activity).setBackgroundResource(R.drawable.btn_add_pink);
			    ChefDetailActivity.getFollowButton(activity).setText("已关注");
			} else {
			    ChefDetailActivity.getFollowButton(activity).setBackgroundResource(R.drawable.img_handlegang);
			    ChefDetailActivity.getFollowButton(activity).setText("关注");
			}
		}
	}

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status s) {
        handleFollowResult(s);
    }
}
