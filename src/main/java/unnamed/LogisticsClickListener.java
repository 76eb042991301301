/*
 * Opens LogisticsActivity for the order shown in OrderDetailActivity. It passes the activity's
 * order code under "orderCode" and its express company under "kuaidi", then plays the slide-in
 * transition.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.LogisticsActivity;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class LogisticsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    public LogisticsClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开物流信息活动
        Intent intent = new Intent(activity, LogisticsActivity.class);
        // Both values are read from the activity at click time, not at construction, so they match
        // the order loaded at that moment.
        intent.putExtra("orderCode", OrderDetailActivity.getOrderCode(activity));
        intent.putExtra("kuaidi", OrderDetailActivity.getExpressCompany(activity));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.hold);
    }
}
