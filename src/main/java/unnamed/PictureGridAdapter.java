/*
 * Grid adapter for the picture-sending screen that shows one cell per path in its list. Each
 * getView call inflates a fresh cell. A cell with a non-empty path loads that local file through
 * ImageDisplayHelper, shows a loading drawable meanwhile and hides the mark label. setPaths swaps
 * the list and redraws the grid.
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
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;
import com.cytavan.tastefashion.widgets.MyImageView;

import java.util.List;

public class PictureGridAdapter extends BaseAdapter {

    private List<String> paths;
	private LayoutInflater inflater;

	public PictureGridAdapter(SendPictureActivity activity,List paths, Context context) {
		this.activity = activity;
		this.paths = paths;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int arg0) {
		// getItem returns null, so callers read paths directly instead of through the adapter.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
		notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The recycled view is ignored and a new cell is inflated, so a placeholder cell never
		// inherits a hidden label or an old image.
		convertView = inflater.inflate(R.layout.show_grid_item_camera, null);
		MyImageView iv = (MyImageView) convertView.findViewById(R.id.iv_img);
		TextView mark = (TextView) convertView.findViewById(R.id.tv_mark);

		// empty path marks the placeholder cell, which keeps its label
		if (!paths.get(position).equals("")) {
			final ImageViewTarget imageViewAware = new ImageViewTarget(iv, "file://" + paths.get(position));
			ImageDisplayHelper.displayImage("file://" + paths.get(position), imageViewAware,R.drawable.image_loading_with_bg);
			mark.setVisibility(View.GONE);
		}

		return convertView;
	}

	final SendPictureActivity activity;
}
