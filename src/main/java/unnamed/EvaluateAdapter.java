/*
 * List adapter for product evaluations. Each row is inflated from the item layout and filled with
 * the avatar URL, the user name and the comment text from its item. The type label and icon come
 * from a single filter type fixed at construction. The evaluation page tasks pass their
 * accumulated list in through setData.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ProductEvaluate;
import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

	final EvaluateListActivity activity;

	private List<ProductEvaluate> evaluates;

	private Context context;

	/**
	 * Values 1, 2 and 3 pick the type label and icon in getView; any other value leaves the
	 * layout's own defaults.
	 */
	private int filterType;

	public EvaluateAdapter(EvaluateListActivity activity, Context c,
			List list, int type) {
		this.activity = activity;
		evaluates = list;
		this.context = c;
		filterType = type;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list appear after the next
	 * notify; notifyDataSetChanged makes the list view redraw now.
	 */
	public void setData(List<ProductEvaluate> evaluates) {
		this.evaluates = evaluates;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list given to the constructor or setData must not be null, since its size is read
		// directly.
		return evaluates.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View evaluateView = LayoutInflater.from(context).inflate(
				R.layout.item_evaluate, null);

		CircleImageView headImageView = (CircleImageView) evaluateView
				.findViewById(R.id.headimage_circleiamgeview_item_evaluate);

		ImageView typeImageView = (ImageView) evaluateView
				.findViewById(R.id.type_imageview_item_evaluate);

		TextView nameTextView = (TextView) evaluateView
				.findViewById(R.id.name_textview_item_evaluate);

		TextView typeTextView = (TextView) evaluateView
				.findViewById(R.id.type_textview_item_evaluate);

		TextView contentTextView = (TextView) evaluateView
				.findViewById(R.id.content_textview_item_evaluate);

		headImageView
				.setImageUrl(AppUtils.getImageUrl(evaluates
						.get(position).getHeadImage()));

		nameTextView.setText(evaluates.get(position).getUserName());
		contentTextView.setText(evaluates.get(position).getCommentContent());

		// The filter type is per adapter, not per item, so every row of one adapter gets the same
		// label and icon.
		switch (filterType) {
		case 1:
			typeTextView.setText("好评");
			typeImageView.setImageResource(R.drawable.ic_good);
			break;
		case 2:
			typeTextView.setText("中评");
			typeImageView.setImageResource(R.drawable.ic_medium);
			break;
		case 3:
			typeTextView.setText("差评");
			typeImageView.setImageResource(R.drawable.ic_bad);
			break;
		}

		return evaluateView;
	}
}
