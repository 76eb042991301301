/*
 * Shows a pull-to-refresh list of orders loaded by LoadOrderListTask3 with argument 3, displayed
 * through ShippedOrderAdapter, and hosts the receipt-confirmation dialog. As in
 * WaitEvaluateOrderFragment, each load entry point sets pageIndex first: back to 1 for loadData
 * and pull-down, one higher for pull-up. initViews, called from onCreateView, creates the list,
 * adapter and image options, so it has to run before any load.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Order;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class WaitGetOrderFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    PullToRefreshListView listView;

    ShippedOrderAdapter adapter;

    List<Order> orders;

    DisplayImageOptions imageOptions;

    int pageIndex = 1;

    private void initViews(View parent_view, LayoutInflater inflater) {
        listView = (PullToRefreshListView) parent_view
                .findViewById(R.id.id_listview);
        imageOptions = AppUtils.getDisplayImageOptions();
        orders = new ArrayList<Order>();
        adapter = new ShippedOrderAdapter(this, orders, inflater);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
    }

    /**
     * Asks the user to confirm receipt of the order with the given code. OK closes the dialog and
     * starts ConfirmReceiptTask2 for that code; cancel only closes it.
     */
    void showConfirmDialog(final String orderCode) {
        LinearLayout exitAccountlayout = (LinearLayout) LayoutInflater.from(
                getActivity()).inflate(R.layout.dialog_comfirm_action,
                null);
        // 创建自定义样式dialog
        final Dialog builder = new AlertDialog.Builder(getActivity())
                .create();
        // show() comes before setContentView on the window because AlertDialog installs its own
        // content when first shown, which would replace a view set earlier.
        builder.show();
        builder.getWindow().setContentView(exitAccountlayout);
        // Touching outside the dialog cancels it without confirming.
        builder.setCanceledOnTouchOutside(true);
        TextView title = (TextView) exitAccountlayout
                .findViewById(R.id.dialog_title);
        TextView exitAccountCancel = (TextView) exitAccountlayout
                .findViewById(R.id.dialog_cancel);
        TextView exitAccountOk = (TextView) exitAccountlayout
                .findViewById(R.id.dialog_ok);
        // The title reads 确认收货？ (confirm receipt?), with 确定 (OK) and 取消 (cancel) on the buttons.
        title.setText("确认收货？");
        exitAccountOk.setText("确定");
        exitAccountCancel.setText("取消");
        exitAccountCancel
                .setOnClickListener(new DismissDialogClickListener2(this, builder));
        exitAccountOk
                .setOnClickListener(new ConfirmReceiptClickListener(this, builder, orderCode));
    }

    public void loadData() {
        pageIndex = 1;
        new LoadOrderListTask3(this)
                .execute(new Integer[]{3});
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        new LoadOrderListTask3(this)
                .execute(new Integer[]{3});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the load, so from page 1 a pull-up requests page 2.
        pageIndex++;
        new LoadOrderListTask3(this)
                .execute(new Integer[]{3});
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
        // Page tracking ends on pause and restarts on resume under this fragment's name.
        PageTracker.onPageEnd("WaitGetOrderFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("WaitGetOrderFragment");
    }
}
