/*
 * Sends a follow request from the signed-in user to the user id given as the first execute
 * argument, passing 0 as favoriteChef's third value. It then reloads whichever AttentionActivity
 * tab is checked, starting from page 1.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.AttentionActivity;

public class FollowUserTask extends AsyncTask {
	final AttentionActivity activity;

	FollowUserTask(AttentionActivity activity) {
		super();
		this.activity = activity;
	}

	protected com.cytavan.tastefashion.model.Status requestFollow(Integer... params) {
		StarChefService followService = ServiceFactory.getInstance()
				.getStarChefService();
		com.cytavan.tastefashion.model.Status status = followService.favoriteChef(
				AppConfig.currentUser.getUserID(), params[0], 0);
		return status;
	}

	protected void onFollowResult(com.cytavan.tastefashion.model.Status status) {
		super.onPostExecute(status);
		// Any non-null status triggers the reload, whatever its error code. A null result leaves
		// both lists untouched.
		if (status != null) {
			if (AttentionActivity.getAttentionTab(activity).isChecked()) {
				AttentionActivity.setAttentionPage(activity, 1);
				// The load tasks read no parameters, so an empty Integer array is passed.
				new LoadFollowingTask(activity, null).execute(new Integer[0]);
			}
			if (AttentionActivity.getFansTab(activity).isChecked()) {
				AttentionActivity.setFansPage(activity, 1);
				new LoadFansTask(activity, null).execute(new Integer[0]);
			}
		}
	}

	protected Object doInBackground(Object... params) {
		return this.requestFollow((Integer[]) params);
	}

	protected void onPostExecute(Object result) {
		this.onFollowResult((com.cytavan.tastefashion.model.Status) result);
	}
}
