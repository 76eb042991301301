/*
 * Backs a list view of StarChefActivityInfo items on the chef detail screen, showing each item's
 * article title in one TextView. ChefActivityListTask fills the activity's list and passes it in
 * through setActivities, which swaps the reference and triggers a redraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.StarChefActivityInfo;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

import java.util.List;

public class ChefActivityAdapter extends BaseAdapter{
	final ChefDetailActivity activity;
	private List<StarChefActivityInfo> list_show;
	private Context context;
	
	/**
	 * The raw List is stored by reference. It must not be null, because getCount calls size on it.
	 */
	public ChefActivityAdapter(ChefDetailActivity activity,Context context, List s) {
	    this.activity = activity;
		this.list_show = s;
		this.context = context;
	}
	/**
	 * Stores the given list by reference, then calls notifyDataSetChanged so the view re-reads the
	 * count and rows.
	 */
	public void setActivities(List<StarChefActivityInfo> activities) {
		this.list_show = activities;
		notifyDataSetChanged();
	}
	public int getCount() {
		return list_show.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.item_chef_activity,null);
		TextView tvDetail = (TextView)view.findViewById(R.id.textViewDetails);
		tvDetail.setText(list_show.get(position).getArticleTitle());
		return view;
	}

}
