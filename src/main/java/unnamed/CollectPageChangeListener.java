/*
 * Keeps the collect screen's tabs in step with its pager. Selecting page 0 checks the menu tab and
 * page 1 checks the product tab; any other position changes nothing. Scroll callbacks are left
 * empty because only the settled page matters here.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MyCollectActivity;

public class CollectPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MyCollectActivity activity;

    public CollectPageChangeListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                MyCollectActivity.getMenuTab(activity).setChecked(true);
                break;
            case 1:
                MyCollectActivity.getProductTab(activity).setChecked(true);
                break;
        }
    }
}
