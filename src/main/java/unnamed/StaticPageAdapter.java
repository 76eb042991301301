/*
 * Pager adapter over a fixed list of ready-made page views. instantiateItem adds the view for a
 * position to the container and returns that view as its key, isViewFromObject matches by
 * identity, and destroyItem removes the view again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.MyCollectActivity;

import java.util.List;

public class StaticPageAdapter extends android.support.v4.view.PagerAdapter {
    final MyCollectActivity activity;

    private List<View> pages;

    public StaticPageAdapter(MyCollectActivity activity, List<View> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so every notifyDataSetChanged removes and re-adds all page views
        // instead of keeping them.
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
