/*
 * Shows the current user's orders awaiting shipment in a pull-to-refresh list, paging through
 * them. pageNo is shared state read by WaitSendOrderListTask: pulling down or reload resets it to
 * 1 so the task replaces the list, and pulling up increments it so the next page is appended. Each
 * load runs the task with 2, which it forwards to the order service.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytavan.tastefashion.model.Order;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class WaitSendOrderFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    WaitSendOrderAdapter adapter;
    PullToRefreshListView listView;
    List<Order> orders;
    /**
     * Page the next task will request; starts at 1.
     */
    int pageNo = 1;
    /**
     * Image options read by WaitSendProductAdapter for every product image.
     */
    DisplayImageOptions displayOptions;

    private void initViews(View v, LayoutInflater inflater) {
        listView = (PullToRefreshListView) v.findViewById(R.id.listView);
        displayOptions = AppUtils.createDisplayOptions();

        // This same list object is given to the adapter and later changed in place by the list
        // task.
        orders = new ArrayList<Order>();
        adapter = new WaitSendOrderAdapter(this, orders, inflater);
        listView.setAdapter(adapter);

        // Both pull directions are handled; the task ends the refresh indicator with
        // onRefreshComplete.
        listView.setOnRefreshListener(this);
    }

    public void reload() {
        pageNo = 1;
        new WaitSendOrderListTask(WaitSendOrderFragment.this).execute(2);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        new WaitSendOrderListTask(WaitSendOrderFragment.this).execute(2);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the task starts because the task reads pageNo in its background step.
        pageNo++;
        new WaitSendOrderListTask(WaitSendOrderFragment.this).execute(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run here, before any refresh callback, since the callbacks and the task
        // use listView, orders and adapter.
        View v = inflater.inflate(R.layout.fragment_order_wait, null);
        initViews(v, inflater);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here pairs with page start in onResume, both under the fragment's name.
        PageStatisticsHelper.onPageEnd("WaitSendOrderFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatisticsHelper.onPageStart("WaitSendOrderFragment");
    }
}
