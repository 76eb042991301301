/*
 * Opens the detail screen when a status row itself is tapped. The show id comes from the
 * activity's status list at the row position captured when the row was built, and is passed as the
 * "ShowID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;

class ShowItemClickListener implements View.OnClickListener {
	final ShowStatusAdapter adapter;
	private final int position;

	ShowItemClickListener(ShowStatusAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		Intent i = new Intent(this.adapter.activity,
				ShowDetailsActivity.class);
		i.putExtra("ShowID", ShowStatusActivity
				.getStatuses(this.adapter.activity)
				.get(this.position).getShowID());
		this.adapter.activity.startActivity(i);
		this.adapter.activity.overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
