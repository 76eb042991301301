/*
 * PagerAdapter over a fixed list of prebuilt page views for AttentionActivity. Pages are added to
 * and removed from the container when the pager asks, and each view is its own page key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.AttentionActivity;

import java.util.List;

public class AttentionPagerAdapter extends android.support.v4.view.PagerAdapter {
	private List<View> views;
	final AttentionActivity activity;

	public AttentionPagerAdapter(AttentionActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view goes in at container index 0, and the returned view is what isViewFromObject
		// later compares by identity.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// every page is treated as changed so the pager rebuilds it
		return -2;
	}

}
