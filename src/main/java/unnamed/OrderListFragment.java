/*
 * Shows the user's orders in a pull-to-refresh ListView and runs order actions and payment from
 * it. initViews, called from onCreateView, creates the adapter, progress dialog, WeChat API and a
 * receiver for the "payReceiver" broadcast. Loads run through LoadOrderListTask, with pageNumber
 * reset to 1 for a reload or pull-down and raised by one for pull-up. Row listeners call back into
 * showPayDialog and showPayChoiceDialog, and Alipay results come back through payHandler. Fields
 * are package-visible because these helper classes read and write them directly.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.model.OrderProduct;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment  implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> 
{
	DisplayImageOptions imageOptions;
	
	/**
	 * OrderPayClickListener writes the order code, price and is_Order flag here when payment
	 * starts.
	 */
	CacheHelper	userPrefs;
	
	PullToRefreshListView orderListView;
	
	OrderListAdapter orderAdapter;
	
	List<Order> orders;
	
	/** 支付广播接收器 */
	private PayStatusReceiver2 payResultReceiver;
	
	/**
	 * Shared: the payment click listeners show it, and AlipayQueryTask and WechatPrepayTask3
	 * dismiss it.
	 */
	ProgressDialog progressDialog;
	/**
	 * Registered with AppConfig.wechatAppId in initViews; WechatPrepayTask3 sends the payment
	 * request through it.
	 */
	com.tencent.mm.sdk.openapi.IWXAPI weChatPay;
	
	/**
	 * Page index starting at 1; reloads, pull-down and successful actions reset it to 1, and
	 * pull-up raises it.
	 */
	int pageNumber = 1;
	
	/**
	 * Must run before any listener or task uses the fields it sets; it runs on each view creation,
	 * so the list and adapter are rebuilt each time, while the receiver is registered at most once
	 * until onDestroy clears it.
	 */
	private void initViews(View view, LayoutInflater layoutInflater) {
		userPrefs = CacheHelper.getInstance(this.getActivity());
		
		weChatPay = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this.getActivity(), null);
		weChatPay.registerApp(AppConfig.wechatAppId);
		
		imageOptions = AppUtils.getImageOptions();
		
		orderListView = (PullToRefreshListView) view.findViewById(R.id.content_list_view);
		orders = new ArrayList<Order>();
		orderAdapter = new OrderListAdapter(this, orders, layoutInflater);
		
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnRefreshListener(this);
		orderListView.setOnItemClickListener(this);
		
		// The null check stops a recreated view from registering a second receiver.
		if (payResultReceiver == null) {
			payResultReceiver = new PayStatusReceiver2(this);
			IntentFilter filter=new IntentFilter("payReceiver");
			this.getActivity().registerReceiver(payResultReceiver, filter);
		}
		progressDialog = new ProgressDialog(this.getActivity());
	}
	
	/**
	 * A Handler built without a looper binds to the thread that creates it, so when the fragment
	 * is constructed on the main thread, PayRunnable's message is handled there.
	 */
	final Handler payHandler = new PayResultHandler3(this);
	
	/** 在新线程中调用支付宝支付 */
	void startAlipay(String orderInfo) {
		// The thread is not kept; its only output is the message PayRunnable sends to payHandler.
		Runnable payRunnable = new PayRunnable(this, orderInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * 确认对话框，点击确认后按 type 执行订单操作
	 */
	final void showPayDialog(String orderCode, String msg, String txtPositive, String txtNegative, int type) {
		// The dialog is shown first, then its window content is replaced with the inflated
		// alert_dialog layout; tapping outside closes it without running the action.
		LinearLayout layout =(LinearLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.alert_dialog, null);
		Dialog dialog = new AlertDialog.Builder(this.getActivity()).create();
		dialog.show();
		dialog.getWindow().setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);

		TextView tv_msg =(TextView) layout.findViewById(R.id.tv_ad_msg);
		TextView btn_left =(TextView) layout.findViewById(R.id.btn_alert_left);
		TextView btn_right = (TextView) layout.findViewById(R.id.btn_alert_right);
	
		tv_msg.setText(msg);
		btn_right.setText(txtPositive);
		btn_left.setText(txtNegative);
		btn_left.setOnClickListener(new DismissDialogClickListener(this, dialog));
		btn_right.setOnClickListener(new OrderActionClickListener2(this, dialog, type, orderCode));
	}
	
	/** 选择支付方式 */
	void showPayChoiceDialog(String orderCode) {
		// Offers Alipay, WeChat and cancel entries for one order code; both payment entries close
		// this dialog before the progress dialog appears.
		LinearLayout layout =(LinearLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.account_dialog, null);
		Dialog dialog = new AlertDialog.Builder(this.getActivity()).create();
		dialog.show();
		dialog.getWindow().setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		
		LinearLayout alipay = (LinearLayout) layout.findViewById(R.id.alipay);
		LinearLayout wechatPay = (LinearLayout) layout.findViewById(R.id.wechatPay);
		LinearLayout cancel = (LinearLayout) layout.findViewById(R.id.cancel);
		
		alipay.setOnClickListener(new AlipayClickListener(this, dialog, orderCode));
		wechatPay.setOnClickListener(new WechatPayClickListener2(this, dialog, orderCode));
		cancel.setOnClickListener(new CloseDialogClickListener(this, dialog));
	}
	
	/** Set when the first load is asked for before the pager has created this page's views. */
	private boolean loadOnCreateView;

	/**
	 * Always restarts at page 1. Called before onCreateView, it only sets loadOnCreateView, and
	 * onCreateView calls it again once the list exists.
	 */
	public void reloadOrders() {
		this.pageNumber = 1;
		// MyOrderActivity asks before the pager's first layout creates the list; an answer arriving
		// before that found no list to fill, so the load waits for onCreateView.
		if (orderListView == null) {
			loadOnCreateView = true;
			return;
		}
		// The value 100 is passed on every load in this class; the page is read from pageNumber
		// rather than passed.
		new LoadOrderListTask(this).execute(Integer.valueOf(100));
	}
	
	
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.pageNumber=1;
		new LoadOrderListTask(this).execute(Integer.valueOf(100));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Raised before the task runs, so the task fetches the next page.
		this.pageNumber++;
		new LoadOrderListTask(this).execute(Integer.valueOf(100));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.account_order_list, null);
		initViews(view, layoutInflater);
		// Cleared before calling reloadOrders, which now finds orderListView set and starts the
		// load instead of deferring again.
		if (loadOnCreateView) {
			loadOnCreateView = false;
			reloadOrders();
		}
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(payResultReceiver!=null){
			this.getActivity().unregisterReceiver(payResultReceiver);
			payResultReceiver=null;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// 点击查看商品详情，传递第一个商品的ID
		if (orders.get(position - 1) == null || orders.get(position - 1).getOrderList() == null) {
			return;
		} else {
			Intent i = new Intent(this.getActivity(), MerchandiseDetailsActivity.class);
			i.putExtra("ProductID", ((OrderProduct) orders.get(position - 1).getOrderList().get(0)).getProductID());
			this.startActivity(i);
			this.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("AllOrderActivity");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause keep the tracked page name paired.
		PageTracker.onPageStart("AllOrderActivity");
	}
	
}
