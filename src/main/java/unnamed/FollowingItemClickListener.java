/*
 * Opens OtherPersonalActivity for the user in this following row, sending their id as the "UserID"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class FollowingItemClickListener implements View.OnClickListener {
	private final int position;

	FollowingItemClickListener(FollowingAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final FollowingAdapter adapter;

	public void onClick(View view) {
		Intent i = new Intent(adapter.activity, OtherPersonalActivity.class);
		i.putExtra("UserID", adapter.users.get(position).getUserID());
		adapter.activity.startActivity(i);
		// The slide-down animation is set right after startActivity so that it applies to this
		// transition.
		adapter.activity.overridePendingTransition(R.anim.animation_slide_down_in,
				R.anim.animation_slide_down_out);
	}
}
