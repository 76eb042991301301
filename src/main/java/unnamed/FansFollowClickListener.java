/*
 * Follow-button handler for a fans row. It starts FollowUserTask with the id of the user at its
 * position, looked up in the adapter's current list when tapped.
 */
package unnamed;

import android.view.View;

class FansFollowClickListener implements View.OnClickListener {
	private final int position;

	FansFollowClickListener(FansAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final FansAdapter adapter;

	public void onClick(View v) {
		new FollowUserTask(adapter.activity)
				.execute(new Integer[] { adapter.users.get(position).getUserID() });
	}

}
