/*
 * Loads one page of a user's fans in the background and merges it into AttentionActivity's
 * attention user list. The fetch uses the activity's user id, or the signed-in user's id when that
 * is -1. It asks getMyFans for 10 users on the page held by getAttentionPage, and the result goes
 * to the attention adapter through setUsers.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.UserList;
import com.cytavan.tastefashion.ui.activity.AttentionActivity;

public class LoadFansTask extends AsyncTask {
	final AttentionActivity activity;

	private LoadFansTask(AttentionActivity activity) {
		super();
		this.activity = activity;
	}

	public LoadFansTask(AttentionActivity activity, LoadFansTask other) {
		this(activity);
	}

	protected UserList fetchFans(Integer... params) {
		UserService userService = ServiceFactory.getInstance()
				.getUserService();
		int userId;
		if (AttentionActivity.getUserId(activity) != -1)
			userId = AttentionActivity.getUserId(activity);
		else {
			userId = AppConfig.currentUser.getUserID();
		}
		UserList userList = userService.getMyFans(userId, 10,
				AttentionActivity.getAttentionPage(activity));
		return userList;
	}

	protected void showFans(UserList userList) {
		super.onPostExecute(userList);
		if (userList != null && userList.getUserList() != null) {
			// Page 1 replaces the list, while a later page appends. For example, page 2 after ten
			// users makes twenty.
			if (AttentionActivity.getAttentionPage(activity) == 1)
				AttentionActivity.getAttentionUsers(activity).clear();
			AttentionActivity.getAttentionUsers(activity).addAll(userList.getUserList());
			AttentionActivity.getAttentionAdapter(activity).setUsers(
					AttentionActivity.getAttentionUsers(activity));
		}
		// Both list views get onRefreshComplete even when the result or its list is null.
		AttentionActivity.getFansListView(activity).onRefreshComplete();
		AttentionActivity.getAttentionListView(activity).onRefreshComplete();
	}

	protected Object doInBackground(Object... params) {
		// Arrays.copyOf turns the Object[] into an Integer[]. fetchFans does not read the values.
		return this.fetchFans(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}

	protected void onPostExecute(Object result) {
		this.showFans((UserList) result);
	}
}
