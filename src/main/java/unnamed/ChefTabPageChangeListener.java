/*
 * Keeps the two tab radio buttons in step with the pager: when a page is selected, its matching
 * radio is checked, and the scroll callbacks do nothing.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.StarChefActivity;

public class ChefTabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final StarChefActivity activity;

    public ChefTabPageChangeListener(StarChefActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Page 0 maps to the recommend radio and page 1 to the rank radio; any other index changes
        // nothing.
        switch (position) {
            case 0:
            StarChefActivity.getRecommendRadio(activity).setChecked(true);
            break;
            case 1:
            StarChefActivity.getRankRadio(activity).setChecked(true);
            break;
            default:
            break;
        }
    }
}
