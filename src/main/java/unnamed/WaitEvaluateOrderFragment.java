/*
 * Shows a pull-to-refresh list of orders, loaded one page at a time with 4 as the task's first
 * parameter. pageIndex is shared state: each entry point sets it and then starts
 * LoadOrderListTask2, which reads it to decide whether to replace or append to orderList.
 * initViews runs in onCreateView and must come before any load, since the task uses listView,
 * orderList and adapter.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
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

public class WaitEvaluateOrderFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    PullToRefreshListView listView;

    WaitEvaluateOrderAdapter adapter;

    List<Order> orderList;

    DisplayImageOptions imageOptions;

    /**
     * Pages start at 1; a load of page 1 replaces the list.
     */
    int pageIndex = 1;

    private void initViews(View parent_view, LayoutInflater inflater) {
        listView = (PullToRefreshListView) parent_view
                .findViewById(R.id.id_listview);
        imageOptions = AppUtils.getDisplayImageOptions();
        orderList = new ArrayList<Order>();
        adapter = new WaitEvaluateOrderAdapter(this, orderList, inflater);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
    }

    /**
     * Public entry for a full reload from outside; it does the same as a pull-down.
     */
    public void loadData() {
        pageIndex = 1;
        new LoadOrderListTask2(this)
                .execute(new Integer[]{4});
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        new LoadOrderListTask2(this)
                .execute(new Integer[]{4});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the task starts, so after two pull-ups the task asks for page 3.
        pageIndex++;
        new LoadOrderListTask2(this)
                .execute(new Integer[]{4});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a result of 3 from any request, such as the request
        // code 2 launches of the evaluate and order-detail listeners, reloads from page 1.
        switch (resultCode) {
            case 3:
                pageIndex = 1;
                new LoadOrderListTask2(this)
                        .execute(new Integer[]{4});
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parent_view = inflater.inflate(R.layout.fragment_pull_refresh_list,
                null);
        initViews(parent_view, inflater);
        return parent_view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: tracking of this page ends on pause and starts on resume under the
        // same name.
        PageTracker.onPageEnd("WaitEvaluateOrderFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("WaitEvaluateOrderFragment");
    }
}
