/*
 * Pager adapter over a list of page views held for EvaluateListActivity; each page object is the
 * view itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;

import java.util.List;

public class EvaluatePagerAdapter extends android.support.v4.view.PagerAdapter {

	final EvaluateListActivity activity;

	private List<View> pages;

	public EvaluatePagerAdapter(EvaluateListActivity activity, List list) {
		this.activity = activity;
		pages = list;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged the pager drops and
		// rebuilds every page instead of keeping them.
		return -2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
