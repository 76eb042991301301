/*
 * Supplies one page per recipe step to a ViewPager. instantiateItem inflates the step layout,
 * loads its image, sets the description and adds the page to the container. destroyItem removes it
 * again. Each page's key is the view itself, which isViewFromObject compares against. saveState
 * returns null and restoreState is empty, so no adapter state is saved or restored.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Steplist;
import com.cytavan.tastefashion.ui.activity.MenuMeasureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StepPagerAdapter extends android.support.v4.view.PagerAdapter {

	final MenuMeasureActivity activity;

	private List<Steplist> steps;
	private LayoutInflater inflater;
	private Context context;

	public StepPagerAdapter(MenuMeasureActivity activity, List data,
			Context context) {
		this.activity = activity;
		this.steps = data;
		this.context = context;
		// The inflater comes from the activity, while the separate context argument is only
		// stored.
		inflater = activity.getLayoutInflater();
	} 
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int pos) {
		// attachToRoot is false because the page is added to the pager explicitly below.
		View itemView = inflater.inflate(R.layout.measure_step_item, container, false);
		ImageView img = (ImageView)itemView.findViewById(R.id.step_image);
		TextView desc = (TextView)itemView.findViewById(R.id.step_desc);
		// The image load is skipped when the thumbnail URL is empty; otherwise the full image URL
		// is loaded, not the thumbnail.
		if (!steps.get(pos).getStepImageThumnailUrl().equals(""))
			ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(steps.get(pos).getStepImageUrl()), img, MenuMeasureActivity.getImageOptions(activity));
		desc.setText(steps.get(pos).getDesc());
		// An alpha of 190 out of 255 leaves the description background about 75% opaque.
		desc.getBackground().setAlpha(190);
		((ViewPager)container).addView(itemView, 0);
		return itemView;
	} 

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public void destroyItem(ViewGroup container, int pos, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view as its key, so a page matches only its own view.
		return view.equals(object);
	}

	@Override
	public int getCount() {
		return steps.size();
	}

	@Override
	public void finishUpdate(View container) {
	}
}
