/*
 * Records the page the user settles on as the activity's pending position, so SlideshowTicker
 * continues the slideshow from that page.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

/**
 * <pre>
 * 滑动监听接口
 * <p/>
 * </pre>
 */
public class ProblemPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ProblemDetailActivity activity;

    public ProblemPageChangeListener(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Only page selection matters; both scroll callbacks are left empty.
        ProblemDetailActivity.setPendingPosition(activity, arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
