/*
 * Shows the current user's unpaid orders in a pull-to-refresh list and drives paying for or
 * cancelling them. onCreateView calls initViews, which builds the adapter over the fragment's own
 * orders list and sets up the WeChat API, the progress dialog and a receiver for the broadcast
 * action payReceiver1. Adapter rows call back into showPayDialog and showCancelDialog. On the
 * Alipay path, AlipayTask leads to startPay on a worker thread, and the result returns through
 * payHandler. Each refresh path here sets pageIndex before running RefreshOrderListTask.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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

public class WaitPayOrderFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

		/**
		 * PayOrderClickListener writes orderCode, orderPrice and is_Order here when a pay button
		 * is tapped.
		 */
		SharedParams requestParams;
		/**
		 * Created in initViews. The pay listeners show it, and AlipayTask dismisses it on failure.
		 */
		ProgressDialog progressDialog;

		DisplayImageOptions imageOptions;
		/**
		 * Kept so onDestroy can unregister it; null means no receiver is registered.
		 */
		private PayResultReceiver payReceiver;
		
		/**
		 * Created and registered with AppConfig.wechatAppId in initViews.
		 */
		com.tencent.mm.sdk.openapi.IWXAPI payApi;

		public WaitPayOrderFragment() {
			super();
		}

		private void initViews(View view, LayoutInflater inflater) {
			// requestParams, payApi and progressDialog are first set here, so the pay and cancel
			// flows need onCreateView to have run.
			requestParams = SharedParams.getInstance(getActivity());
			payApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getActivity(), null);
			payApi.registerApp(AppConfig.wechatAppId);
			
			listView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
			imageOptions = AppUtils.getImageOptions();
			orders = new ArrayList<Order>();
			// The adapter starts with the same list object as orders.
			adapter = new UnpaidOrderAdapter(this, orders, inflater);
			listView.setAdapter(adapter);
			listView.setOnRefreshListener(this);
			progressDialog = new ProgressDialog(getActivity());
			// The null check prevents a second registration if the view is recreated while the
			// receiver is still registered.
			if (payReceiver == null) {
				payReceiver = new PayResultReceiver(this);
				IntentFilter filter = new IntentFilter("payReceiver1");
				getActivity().registerReceiver(payReceiver, filter);
			}
		}
		
		/**
		 * Called from AlipayTask with the parsed order string. PayTask.pay blocks, so it runs on a
		 * new thread, and its result comes back through payHandler.
		 */
		void startPay(String orderInfo){
			Runnable payRunnable = new PayRunnable2(this, orderInfo);			  

			Thread payThread = new Thread(payRunnable);

			payThread.start();
		}
		
		void showCancelDialog(String orderCode){
			LinearLayout layout = (LinearLayout) LayoutInflater.from(
					getActivity()).inflate(R.layout.custom_success_dialog, null);
			final Dialog dialog = new AlertDialog.Builder(getActivity())
					.create();
			dialog.show();
			// setContentView is called on the window after show, replacing the dialog's default
			// content with the custom layout.
			dialog.getWindow().setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
			// In this layout, tv_photo serves as the cancel button and tv_camera as confirm.
			TextView btnCancel = (TextView) layout.findViewById(R.id.tv_photo);
			TextView btnConfirm = (TextView) layout.findViewById(R.id.tv_camera);
			tvTitle.setText("确定取消订单？");
			btnConfirm.setText("确定");
			btnCancel.setText("取消");
			btnCancel.setOnClickListener(new DismissDialogClickListener3(this, dialog));
			// Each listener captures this dialog and order code, so confirming cancels only the
			// order the dialog was opened for.
			btnConfirm.setOnClickListener(new ConfirmCancelClickListener(this, dialog, orderCode));
		}
		
		final void showPayDialog(String orderCode){
			LinearLayout layout = (LinearLayout) LayoutInflater.from(
					getActivity()).inflate(R.layout.custom_pay_dialog, null);
			final Dialog dialog = new AlertDialog.Builder(getActivity())
					.create();
			dialog.show();
			dialog.getWindow().setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			LinearLayout llAlipay = (LinearLayout) layout
					.findViewById(R.id.ll_alipay);
			LinearLayout llWxPay = (LinearLayout) layout
					.findViewById(R.id.ll_wx_pay);
			LinearLayout llCancel;
			llCancel = (LinearLayout) layout.findViewById(R.id.ll_cancel);
			// All three rows receive the same dialog object so that each listener can dismiss it.
			llAlipay.setOnClickListener(new AlipayClickListener2(this, dialog, orderCode));
			llWxPay.setOnClickListener(new WechatPayClickListener3(this, dialog, orderCode));
			llCancel.setOnClickListener(new CancelDialogClickListener3(this, dialog));
		}

		/**
		 * Resets to page 1 and reloads, the same as a pull-down.
		 */
		public void loadOrders() {
			pageIndex = 1;
			new RefreshOrderListTask(this).execute(1);
		}

		UnpaidOrderAdapter adapter;
		PullToRefreshListView listView;
		List<Order> orders;
		/**
		 * Page counter starting at 1. loadOrders, pull-down and a 9000 Alipay result reset it to
		 * 1; pull-up increments it.
		 */
		int pageIndex = 1;
		
		/**
		 * Created when the fragment is constructed, on that thread's Looper. PayRunnable2 posts
		 * payment results here.
		 */
		Handler payHandler = new PayResultHandler4(this);
		
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			pageIndex = 1;
			new RefreshOrderListTask(this).execute(1);
		}
		
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Pull-up moves to the next page, for example from 2 to 3, and runs the task with the
			// same argument 1 as pull-down.
			pageIndex++;
			new RefreshOrderListTask(this).execute(1);
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_orderlist, null);
			initViews(v, inflater);
			return v;
		}
		
		@Override
		public void onDestroy() {
			// Unregisters the receiver added in initViews and clears the field, so a second call
			// skips it.
			super.onDestroy();
			if (this.payReceiver != null) {
				getActivity().unregisterReceiver(this.payReceiver);
				this.payReceiver = null;
			}
		}
		
		@Override
		public void onPause() {
			super.onPause();
			//自定义页面统计
			PageStatisticsHelper.onPageEnd("WaitPayOrderFragment");
		}
		
		@Override
		public void onResume() {
			super.onResume();
			//自定义页面统计
			PageStatisticsHelper.onPageStart("WaitPayOrderFragment");
		}

	}
