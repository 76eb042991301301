/*
 * Loads one page of a user's followed accounts in the background and merges it into
 * AttentionActivity's fans user list. The fetch uses the activity's user id, or the signed-in
 * user's id when that is -1. It asks getMyFavorite for 10 users on the page held by getFansPage,
 * and the result goes to the fans adapter through setUsers.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.UserList;
import com.cytavan.tastefashion.ui.activity.AttentionActivity;

public class LoadFollowingTask extends AsyncTask {
	final AttentionActivity activity;

	private LoadFollowingTask(AttentionActivity activity) {
		super();
		this.activity = activity;
	}

	public LoadFollowingTask(AttentionActivity activity, LoadFollowingTask other) {
		this(activity);
	}

	protected UserList fetchFollowing(Integer... params) {
		UserService userService = ServiceFactory.getInstance()
				.getUserService();
		int userId;
		if (AttentionActivity.getUserId(activity) != -1)
			userId = AttentionActivity.getUserId(activity);
		else {
			userId = AppConfig.currentUser.getUserID();
		}
		UserList userList = userService.getMyFavorite(userId, 10,
				AttentionActivity.getFansPage(activity));
		return userList;
	}

	protected void showFollowing(UserList userList) {
		super.onPostExecute(userList);
		if (userList != null && userList.getUserList() != null) {
			// Page 1 clears the list first, while later pages append. For example, page 3 after
			// twenty users gives thirty.
			if (AttentionActivity.getFansPage(activity) == 1)
				AttentionActivity.getFansUsers(activity).clear();
			AttentionActivity.getFansUsers(activity).addAll(userList.getUserList());
			AttentionActivity.getFansAdapter(activity).setUsers(
					AttentionActivity.getFansUsers(activity));
		}
		// Both list views get onRefreshComplete even when the result or its list is null.
		AttentionActivity.getFansListView(activity).onRefreshComplete();
		AttentionActivity.getAttentionListView(activity).onRefreshComplete();
	}

	protected Object doInBackground(Object... params) {
		// Arrays.copyOf converts the Object[] to an Integer[]. fetchFollowing does not use the
		// values.
		return this.fetchFollowing(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}

	protected void onPostExecute(Object result) {
		this.showFollowing((UserList) result);
	}
}
