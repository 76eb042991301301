/*
 * Follow-button handler for a following row. It starts FollowUserTask with the id of the user at
 * its position, read from the adapter's list when tapped.
 */
package unnamed;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
	private final int position;

	FollowClickListener(FollowingAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final FollowingAdapter adapter;

	public void onClick(View v) {
		new FollowUserTask(adapter.activity)
				.execute(new Integer[] { adapter.users.get(position).getUserID() });
	}

}
