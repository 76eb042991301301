/*
 * Shows the logistics details for one order. onCreate inflates the layout and then calls
 * loadLogistics. That method reads the order code and the "kuaidi" extra from the launching
 * intent, starts a LogisticsQueryTask with the order code, binds a LogisticsAdapter over a new
 * empty deliveries list and shows the progress dialog. Static accessors give code outside the
 * class that holds the activity access to its tracking number, express company, delivery list and
 * adapter.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ExpressDelivery;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogisticsAdapter;
import unnamed.LogisticsQueryTask;

public class LogisticsActivity extends BaseActivity {

    private ListView listView ;

    private String trackingNumber;

    // 快递公司编码
    private String expressCompany ;

    private String orderCode ;

    private LogisticsAdapter adapter ;

    private List<ExpressDelivery> deliveries ;

    /**
     * These static accessors only read or set a private field of the activity passed in; the
     * activity's own code does not call them.
     */
    public static String getTrackingNumber(LogisticsActivity logisticsActivity) {
        return logisticsActivity.trackingNumber;
    }

    public static void setTrackingNumber(LogisticsActivity logisticsActivity, String trackingNumber) {
        logisticsActivity.trackingNumber = trackingNumber;
    }

    public static String getExpressCompany(LogisticsActivity logisticsActivity) {
        return logisticsActivity.expressCompany;
    }

    public static List getDeliveries(LogisticsActivity logisticsActivity) {
        return logisticsActivity.deliveries;
    }

    public static LogisticsAdapter getAdapter(LogisticsActivity logisticsActivity) {
        return logisticsActivity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_logistics);
        // Runs after setContentView because loadLogistics looks up R.id.listView_logistics in the
        // inflated layout.
        loadLogistics();
    }

    private void loadLogistics() {

        setTitleText("物流详情");
        // 获取上个页面传过来的数据: 订单编号, 快递编码
        orderCode = getIntent().getStringExtra("orderCode");
        expressCompany = getIntent().getStringExtra("kuaidi");

        // The list is created before the query task starts and before the adapter is built. This
        // same instance is passed to the adapter and returned by getDeliveries.
        deliveries = new ArrayList<ExpressDelivery>();

        // 调用物流查询接口
        new LogisticsQueryTask(LogisticsActivity.this, null).execute(this.orderCode);

        // 构建物流列表
        listView = (ListView) findViewById(R.id.listView_logistics);

        List list = new ArrayList<>();
        for (int i=0 ;i<11 ;i++){
            list.add("");
        }

        adapter = new LogisticsAdapter(LogisticsActivity.this, deliveries, this);
        listView.setAdapter(adapter);
        progressDialog.setMessage("物流查询中...");
        this.progressDialog.show();

    }

    @Override
    public void onClick_Event(View view) {
        super.onClick_Event(view);
    }
}
