/*
 * Handles the follow button on a star-chef row. Guests are sent to the login screen, and logged-in
 * users start a FollowChefTask for the chef at the row's captured position.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.LoginActivity;

class FollowChefClickListener implements View.OnClickListener {
	final StarChefAdapter2 adapter;
	private final int position;

	FollowChefClickListener(StarChefAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		if (AppConfig.currentUser == null) {
			this.adapter.activity.launchActivity(
					this.adapter.activity.getApplicationContext(),
					LoginActivity.class);
		} else {
			// The chef's user id goes in a one-element Integer array, which FollowChefTask reads
			// as params[0].
			new FollowChefTask(this.adapter.activity)
					.execute(new Integer[] { Integer
							.valueOf(this.adapter.chefs.get(
									this.position).getUserID()) });
		}
	}
}
