/*
 * Serves a list of prebuilt views to a ViewPager, adding each view to the container and removing
 * it again by its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

import java.util.List;

/**
 * 广告滚动条
 */
public class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {
    final ProblemDetailActivity activity;

    /**
     * Only the reference is stored, so views added to this list later count once the pager calls
     * getCount again.
     */
    private List<View> views = null;

    public ImagePagerAdapter(ProblemDetailActivity activity, List<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by the view itself, because instantiateItem returns the view as the page
        // object.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view is inserted at child index 0 of the container.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. On notifyDataSetChanged the pager therefore treats
        // every page as gone and rebuilds it.
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
