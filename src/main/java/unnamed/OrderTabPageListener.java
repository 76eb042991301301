/*
 * Keeps MyOrderActivity's five status tabs in step with its pager and loads each tab's orders
 * lazily. Page 0 only checks its tab. Pages 1 to 4 check their tab and, the first time each is
 * selected, set that page's loaded flag and call its fragment's load method. Positions above 4 do
 * nothing.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MyOrderActivity;

public class OrderTabPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    public OrderTabPageListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        // Each fragment uses a different load method (loadOrders, reload, loadData), so the cases
        // cannot be merged.
        switch (position) {
            case 0:
                // Page 0 has no loaded flag here; this listener never starts its loading.
                MyOrderActivity.getTabAll(activity).setChecked(true);
                break;
            case 1:
                // 加载待支付
                MyOrderActivity.getTabPending(activity).setChecked(true);
                if (!MyOrderActivity.isTab2Loaded(activity)) {
                    // The flag is set before the null check, so if the fragment does not exist yet
                    // the page still counts as loaded and later selections will not retry.
                    MyOrderActivity.setTab2Loaded(activity, true);
                    if (MyOrderActivity.getPendingFragment(activity) != null)
                        MyOrderActivity.getPendingFragment(activity).loadOrders();
                }
                break;
            case 2:
                // 加载已发货
                MyOrderActivity.getTabShipped(activity).setChecked(true);
                if (!MyOrderActivity.isTab3Loaded(activity)) {
                    MyOrderActivity.setTab3Loaded(activity, true);
                    if (MyOrderActivity.getShippedFragment(activity) != null)
                        MyOrderActivity.getShippedFragment(activity).reload();
                }
                break;
            case 3:
                // 加载待收货
                MyOrderActivity.getTabReceived(activity).setChecked(true);
                if (!MyOrderActivity.isTab4Loaded(activity)) {
                    MyOrderActivity.setTab4Loaded(activity, true);
                    if (MyOrderActivity.getReceivedFragment(activity) != null)
                        MyOrderActivity.getReceivedFragment(activity).loadData();
                }
                break;
            case 4:
                // 加载已完成
                MyOrderActivity.getTabDone(activity).setChecked(true);
                if (!MyOrderActivity.isTab5Loaded(activity)) {
                    MyOrderActivity.setTab5Loaded(activity, true);
                    if (MyOrderActivity.getDoneFragment(activity) != null)
                        MyOrderActivity.getDoneFragment(activity).loadData();
                }
                break;
        }
    }
}
