/*
 * Serves a fixed list of prebuilt views as pager pages; each page object is the view itself, so
 * comparing by identity matches pages to views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;

import java.util.List;

public class MenuCollectPagerAdapter extends android.support.v4.view.PagerAdapter {
    final MenuCollectActivity activity;
    private List<View> pages;

    public MenuCollectPagerAdapter(MenuCollectActivity activity, List pages) {
        super();
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated whenever the data set changes
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts at child index 0; the returned view doubles as the page key that
        // isViewFromObject compares by reference.
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the same list, ignoring the passed object.
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
