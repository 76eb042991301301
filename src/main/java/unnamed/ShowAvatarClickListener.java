/*
 * Opens another user's profile page when a show's avatar is tapped, passing the poster's ID as the
 * "UserID" extra. Tapping one's own avatar while logged in does nothing; with no one logged in,
 * every avatar opens the profile page.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

/**
 * 头像点击监听
 */
class ShowAvatarClickListener implements View.OnClickListener {
	
	final ShowAdapter adapter;
	private final int position;
	
	ShowAvatarClickListener(ShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (AppConfig.currentUser == null || AppConfig.currentUser.getUserID() != adapter.shows.get(position).getUserID()) {
			Intent intent = new Intent(adapter.fragment.getActivity(), OtherPersonalActivity.class);
			intent.putExtra("UserID", adapter.shows.get(position).getUserID());
			adapter.fragment.startActivity(intent);
			// The transition is applied right after startActivity so it covers this launch.
			adapter.fragment.getActivity().overridePendingTransition(R.anim.zfront_in, R.anim.zback_in);
		}
	}

}
