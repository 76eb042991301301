/*
 * Loads a user profile by integer ID in the background. When a user comes back, it shows that user
 * on the other-person profile screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

public class FetchUserTask extends AsyncTask<Integer, Void, User> {
	
	final OtherPersonalActivity activity;
	
	private FetchUserTask(final OtherPersonalActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored; this constructor only delegates to the private one.
	 */
	public FetchUserTask(final OtherPersonalActivity activity, final FetchUserTask ignored) {
		this(activity);
	}

	@Override
	protected User doInBackground(final Integer... userId) {
		return fetchUser(userId);
	}

	protected User fetchUser(final Integer... userId) {
		// userId[0].intValue() unboxes the first argument, so a null Integer or a call with no
		// argument fails on the background thread.
		return ServiceFactory.getInstance().getUserService().getUserInfo(userId[0].intValue());
	}

	@Override
	protected void onPostExecute(final User user) {
		onUserLoaded(user);
	}

	protected void onUserLoaded(final User user) {
		super.onPostExecute(user);
		if (user!=null) {
			if (user!=null) {
				OtherPersonalActivity.showUser(activity, user);
			}}}
}
