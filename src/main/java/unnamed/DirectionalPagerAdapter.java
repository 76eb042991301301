/*
 * Pager adapter whose pages are the views in DirectionalActivity's view list. Each page object is
 * the view itself, which is why isViewFromObject compares by identity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.DirectionalActivity;

public class DirectionalPagerAdapter extends FloatValueBase {

	final DirectionalActivity activity;

	private DirectionalPagerAdapter(DirectionalActivity context) {
		this.activity = context;
	}

	public DirectionalPagerAdapter(DirectionalActivity context, DirectionalPagerAdapter ignored) {
		this(context);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// position must be a valid index into the activity's list. The same view is added to the
		// container and returned as the page key.
		container.addView((View) DirectionalActivity.getViewList(activity).get(position));
		return DirectionalActivity.getViewList(activity).get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return DirectionalActivity.getViewList(activity).size();
	}
}
