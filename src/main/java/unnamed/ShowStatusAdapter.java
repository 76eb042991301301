/*
 * Builds the rows of the status screen: each row shows a show's creation date, its comment and a
 * grid of its images. Tapping the row or any image opens that show's detail screen. The row count
 * comes from the adapter's own list, while row content is read from the activity's status list.
 * LoadShowListTask passes that same list to setShows, which keeps the two in step.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollGridView;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;

import java.util.List;

public class ShowStatusAdapter extends BaseAdapter {
	final ShowStatusActivity activity;
	private List<Showinfo> shows;
	private LayoutInflater inflater;

	public ShowStatusAdapter(ShowStatusActivity activity, List<Showinfo> shows,
			Context context) {
		this.activity = activity;
		this.shows = shows;
		this.inflater = LayoutInflater.from(context);
	}

	public void setShows(List<Showinfo> shows) {
		this.shows = shows;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.shows.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating against the parent without attaching keeps the layout's size parameters; a
		// fresh row is made on every call.
		View itemView = this.inflater.inflate(R.layout.item_show_status,
				parent, false);
		TextView createTxt = (TextView) itemView.findViewById(R.id.createTxt);
		TextView descTxt = (TextView) itemView.findViewById(R.id.descTxt);
		NoScrollGridView imageGrid = (NoScrollGridView) itemView
				.findViewById(R.id.imageGrid);
		createTxt
				.setText(AppUtils.formatDate(ShowStatusActivity.getStatuses(activity)
						.get(position).getCreateDate()));
		descTxt.setText(ShowStatusActivity.getStatuses(activity).get(position)
				.getComment());
		// A null image list hides the grid, while an empty list still gets an adapter.
		if ((ShowStatusActivity.getStatuses(activity).get(position)
				.getImgList() != null)) {
			imageGrid.setAdapter(new ShowImageGridAdapter(
					this.activity, this.inflater, ShowStatusActivity
							.getStatuses(activity).get(position).getImgList()));
			imageGrid.setOnItemClickListener(new ShowImageClickListener(
					this, position));
		} else {
			imageGrid.setVisibility(View.GONE);
		}
		itemView.setOnClickListener(new ShowItemClickListener(this, position));
		return itemView;
	}
}
