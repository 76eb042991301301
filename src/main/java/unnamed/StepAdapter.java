/*
 * Binds a menu's cooking steps to rows showing a number, a description and an optional thumbnail.
 * It inflates a fresh row for each position. The image loader is called for every step, and the
 * thumbnail's visibility decides whether the result is shown.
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
import com.cytavan.tastefashion.model.Steplist;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StepAdapter extends BaseAdapter {
		final MenuDetailsActivity activity;

		private Context context;
		private List<Steplist> steps;

		public StepAdapter(final MenuDetailsActivity activity, Context context, List steps) {
			this.activity = activity;
			this.steps = steps;
			this.context = context;
		}

		/**
		 * Replaces the list reference and notifies the list view to rebuild rows.
		 */
		public void setSteps(List<Steplist> steps) {
			this.steps = steps;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Requires a non-null list, or this throws.
			return steps.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the boxed position itself, not the step.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@SuppressLint({ "NewApi" })
        @Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// A new row per call; convertView is not reused.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_step_cell, null);

            convertView.findViewById(R.id.container)
                    .setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			TextView desc = (TextView) convertView.findViewById(R.id.desc);
			TextView index = (TextView) convertView
					.findViewById(R.id.number);
			MyImageView image = (MyImageView) convertView
					.findViewById(R.id.icon);

			desc.setText(steps.get(arg0).getDesc());
			// Numbering is one-based with a trailing space; position 0 shows "1 ".
			index.setText((arg0 + 1) + " ");

			// The image shows only for a step whose thumbnail string is non-empty. A null step
			// hides it, but a null thumbnail string would throw on equals.
			if (steps.get(arg0) != null && steps.get(arg0)
                    .getStepImageThumnailUrl()
					.equals("") == false) {
				image.setVisibility(View.VISIBLE);
			} else {
				image.setVisibility(View.GONE);
			}

			// The load runs even when the image is hidden, using the activity's main image
			// options.
			ImageLoader.getInstance().displayImage(
                    AppUtils.getImageUrl(steps.get(arg0)
                            .getStepImageThumnailUrl()),
                    image, MenuDetailsActivity.getMainImageOptions(activity));

			return convertView;
		}

	}
