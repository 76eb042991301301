/*
 * Checks the matching tab button when the menu collection pager settles on a page: page 0 maps to
 * the collected tab and page 1 to the collected-by tab.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;

public class MenuCollectTabSync implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MenuCollectActivity activity;

    public MenuCollectTabSync(MenuCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any other position leaves both buttons unchanged; the scroll callbacks do nothing.
        switch (position) {
            case 0:
                MenuCollectActivity.getCollectedTab(activity).setChecked(true);
                break;
            case 1:
                MenuCollectActivity.getCollectedByTab(activity).setChecked(true);
                break;
        }
    }
}
