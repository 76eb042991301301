/*
 * Opens the detail screen for a status when any image in its grid is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;

class ShowImageClickListener implements AdapterView.OnItemClickListener {
	final ShowStatusAdapter adapter;
	private final int position;

	ShowImageClickListener(ShowStatusAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * The tapped image's index is ignored. The show id comes from the activity's status list at
	 * the row position captured when the grid was built, and is sent as the "ShowID" extra.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position1,
			long id) {
		Intent i = new Intent(this.adapter.activity,
				ShowDetailsActivity.class);
		i.putExtra("ShowID", ShowStatusActivity
				.getStatuses(this.adapter.activity).get(this.position)
				.getShowID());

		this.adapter.activity.startActivity(i);
		this.adapter.activity.overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
