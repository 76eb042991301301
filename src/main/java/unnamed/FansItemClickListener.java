/*
 * Opens OtherPersonalActivity for the user in this fans row, passing their id as the "UserID"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class FansItemClickListener implements View.OnClickListener {
	private final int position;

	FansItemClickListener(FansAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final FansAdapter adapter;

	public void onClick(View view) {
		Intent i = new Intent(adapter.activity, OtherPersonalActivity.class);
		i.putExtra("UserID", adapter.users.get(position).getUserID());
		adapter.activity.startActivity(i);
		// The slide-down transition is set right after startActivity, which is when
		// overridePendingTransition applies to it.
		adapter.activity.overridePendingTransition(R.anim.animation_slide_down_in,
				R.anim.animation_slide_down_out);
	}
}
