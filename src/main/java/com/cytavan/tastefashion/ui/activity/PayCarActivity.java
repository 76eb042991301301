/*
 * A checkout screen for the cart cached in SharedParams under "Buys". On startup it loads the cart
 * products and the "Distribution" records from that cache, sums the total, pairs records with cart
 * products, registers a broadcast receiver and starts an address load. Four checkbox rows act as
 * one pay-mode choice. The confirm button checks the mode, the contact fields, the login and the
 * per-product pay/delivery flags. It then either creates an order with CreateOrderTask or, once
 * orderId is set, pays the existing order through submitByMode. Helper classes built with this
 * activity reach its private state only through the static accessors at the end, including
 * setOrderId and setOrderFlag.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.PayInfo;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.RequestCart;
import com.cytavan.tastefashion.model.ReturnInfo;
import com.cytavan.tastefashion.model.Trade;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CreateOrderTask;
import unnamed.DismissAndFinishListener;
import unnamed.LoadAddressTask;
import unnamed.OrderSuccessTask;
import unnamed.PayCarAlipayRunnable;
import unnamed.PayCarAlipayTask;
import unnamed.PayCarScaleUpdater;
import unnamed.PayCarStatusReceiver;
import unnamed.PayCarWechatTask;
import unnamed.PayResultHandler;
import unnamed.ProductAdapter;
import unnamed.SharedParams;
import unnamed.ToastUtils;
import unnamed.ToggleCheckRunnable;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import unnamed.PageStatisticsHelper;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

public class PayCarActivity extends BaseActivity {
	
	/**
	 * WeChat IWXAPI instance, created and registered with AppConfig.wechatAppId in initViews and
	 * handed out through getLoadingDialog.
	 */
	private IWXAPI loadingDialog;
	private TextView totalPriceText, tipText;
	private NoScrollListView cartListView;
	private ProductAdapter cartAdapter;
	private SharedParams cacheHelper;
	//此变量用于记录总价
	private float totalPrice = 0;
	
	private EditText phoneEdit, receiverEdit, addressEdit;
	private CheckBox onlinePayBox, otherPayBoxA, otherPayBoxB,cashOnDeliveryBox;
	/**
	 * Same list instance that cartAdapter displays, so adding to it here and calling setProducts
	 * keeps the view and the totals in step.
	 */
	private List<Product> cartProducts;
	private DisplayImageOptions imageOptions;
	//支付方式，0为未选择，4为货到付款
	private int payMode = 0;
	
	private PayCarStatusReceiver payReceiver;//接收支付状态的广播
	/**
	 * Built alongside linkedRequests in buildLinkedRequests: one ReturnInfo per matched
	 * distribution record, carrying the current user's id.
	 */
	private List<ReturnInfo> returnInfos;
	private List<RequestCart> distributionList,linkedRequests;
	/**
	 * Reported to the caller as the "is_orderString" extra in onBackPressed; only setOrderFlag
	 * changes it.
	 */
	private boolean hasOrder;
	/**
	 * Stays null until setOrderId is called. Once set, confirm pays this existing order instead of
	 * creating a new one, and cash on delivery is refused.
	 */
	private String orderId = null;
	/**
	 * Rebuilt from empty on every check call, with names joined by "、", so the error dialog lists
	 * only the current offenders.
	 */
	private String unpayableNames="",undeliverableNames="";
	
	/**
	 * Replaced with a fresh SpringSystem on every toggleAnimation call.
	 */
	private SpringSystem popupManager;
	
	/**
	 * Passed this activity at construction; helpers obtain it through getHandler.
	 */
	private Handler handler = new PayResultHandler(this);
	
	/**
	 * Must run after setContentView. The order matters: cartProducts and distributionList must be
	 * filled from the cache before calculateTotal and buildLinkedRequests read them. The NewApi
	 * suppression covers the setLayerType calls.
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		this.setTitleText("支付方式");
		loadingDialog = WXAPIFactory.createWXAPI(this, null);
		loadingDialog.registerApp(AppConfig.wechatAppId);
		// Forces the five divider views onto a software layer.
		findViewById(R.id.view_line).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.view_line1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.view_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.view_line3).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.view_line4).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.add_address).setVisibility(View.VISIBLE);
		findViewById(R.id.address_select).setVisibility(View.GONE);
		imageOptions = AppUtils.getDefaultImageOptions();
		phoneEdit = (EditText) findViewById(R.id.contact_phone);
		receiverEdit = (EditText) findViewById(R.id.contact_person);
		addressEdit = (EditText) findViewById(R.id.contact_address);
		onlinePayBox = (CheckBox) findViewById(R.id.btn_check_alipay);
		otherPayBoxA = (CheckBox) findViewById(R.id.btn_check_wy);
		otherPayBoxB = (CheckBox) findViewById(R.id.btn_check_yl);
		cashOnDeliveryBox=(CheckBox)findViewById(R.id.btn_check_delivery);
		totalPriceText = (TextView) findViewById(R.id.product_price);
		tipText = (TextView) findViewById(R.id.tip_info);
		cartProducts = new ArrayList<Product>();
		linkedRequests=new ArrayList<RequestCart>();
		distributionList=new ArrayList<RequestCart>();
		returnInfos=new ArrayList<ReturnInfo>();
		cartAdapter = new ProductAdapter(this, this, cartProducts);
		cartListView = (NoScrollListView) findViewById(R.id.shopping_car_list_view);
		cartListView.setAdapter(cartAdapter);
		
		// Takes focus away from the three contact fields so they cannot be typed into; confirm
		// reads whatever text code has placed there.
		phoneEdit.setFocusable(false);
		phoneEdit.setFocusableInTouchMode(false);
		receiverEdit.setFocusable(false);
		receiverEdit.setFocusableInTouchMode(false);
		addressEdit.setFocusable(false);
		addressEdit.setFocusableInTouchMode(false);
		
		cacheHelper = SharedParams.getInstance(this);

		// If the key is absent, the cart stays empty and the total shows "¥ 0.0".
		if (cacheHelper.readObject("Buys") != null) {
			cartProducts.addAll((List<Product>) cacheHelper.readObject("Buys"));
			cartAdapter.setProducts(cartProducts);
		}
		//读取分销信息列表
		if(cacheHelper.readObject("Distribution")!=null){
			distributionList.addAll((List<RequestCart>) cacheHelper.readObject("Distribution"));
		}
		//接收后台通知支付结果的广播
		payReceiver = new PayCarStatusReceiver(this, null);
		IntentFilter filter = new IntentFilter("payReceiver");
		registerReceiver(payReceiver,filter);
		calculateTotal();
		buildLinkedRequests();
		// AppConfig.currentUser is dereferenced here to pass the user id.
		new LoadAddressTask(this, null).execute(new Integer[] { AppConfig.currentUser.getUserID() });
	}
	
	/**
	 * Adds into totalPrice without resetting it, so it is meant to run once per activity. Each
	 * price string goes through Float.valueOf (a non-numeric price throws). The running sum is
	 * rounded half-up to two places after every item. Example: "9.99"×3 then "5.5"×2 gives 29.97,
	 * then 40.97, displayed as "¥ 40.97".
	 */
	private void calculateTotal() {
		float price;
		for (int i = 0; i < cartProducts.size(); i++) {
			price = Float.valueOf(cartProducts.get(i)
					.getPrice());
			totalPrice += (price * cartProducts.get(i).getRequireQty());
			BigDecimal b = new BigDecimal(totalPrice);
			totalPrice = b.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
		}
		totalPriceText.setText("¥ " + totalPrice);
	}
	
	/**
	 * Sends one Trade (product id and quantity) per cart product, plus the user id and the trimmed
	 * contact fields, as fastjson text to CreateOrderTask. The pay mode is not part of this
	 * payload.
	 */
	private void submitOrder() {
		List<Trade> trades = new ArrayList<Trade>();
		for (int i = 0; i < cartProducts.size(); i++) {
			Trade trade = new Trade();
			trade.setProductID(cartProducts.get(i).getProductId());
			trade.setQty(cartProducts.get(i).getRequireQty());
			trades.add(trade);
		}
		//setting the paying info.
		PayInfo payInfo = new PayInfo();
		payInfo.setUserID(AppConfig.currentUser.getUserID());
		payInfo.setPdlist(trades);
		payInfo.setMobilePhone(phoneEdit.getText().toString().trim());
		payInfo.setReceiver(receiverEdit.getText().toString().trim());
		payInfo.setAddress(addressEdit.getText().toString().trim());
		String contents = com.alibaba.fastjson.JSON.toJSONString(payInfo);
		new CreateOrderTask(this, null).execute(contents);
	}
	
	/**
	 * Runs PayCarAlipayRunnable with the given string on a new background thread; helpers reach it
	 * through startWorker.
	 */
	private void startPayThread(String payInfo) {
		Runnable payRunnable = new PayCarAlipayRunnable(this, payInfo);
		Thread td = new Thread(payRunnable);
		td.start();
	}
	
	/**
	 * Returns false if any product has isCanPayOnline false, collecting the names of every such
	 * product. Example: A payable, B and C not, gives "B、C" and false. An empty cart returns true.
	 */
	private boolean checkOnlinePayable(){
		
		boolean isPayable=true;
		unpayableNames="";
		for(int i=0;i<cartProducts.size();i++){
			if(!cartProducts.get(i).isCanPayOnline()){
				if(unpayableNames.equals("")){
					unpayableNames=cartProducts.get(i).getProductName();
				}else{
					unpayableNames=unpayableNames+"、"+cartProducts.get(i).getProductName();
				}
				isPayable=false;
			}
		}
		return isPayable;
	}
	/**
	 * Same pattern as checkOnlinePayable, using isCanDelivery and filling undeliverableNames.
	 */
	private boolean checkDeliverable(){
		
		boolean isDeliverable=true;
		undeliverableNames="";
		for(int i=0;i<cartProducts.size();i++){
			if(!cartProducts.get(i).isCanDelivery()){
				if(undeliverableNames.equals("")){
					undeliverableNames=cartProducts.get(i).getProductName();
				}else{
					undeliverableNames=undeliverableNames+"、"+cartProducts.get(i).getProductName();
				}
				isDeliverable=false;
			}
		}
		return isDeliverable;
	}
	
	/**
	 * State 0 is the online-pay message and 1 is the delivery message; any other state leaves the
	 * layout's own content text. The dialog is shown before its window content is swapped for the
	 * inflated layout, because AlertDialog builds its own content when first shown. The confirm
	 * row gets a DismissAndFinishListener for this activity and dialog.
	 */
	private void showPayError(String str,int state){
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		//将自定义对话框显示到当前屏幕
		dialog.getWindow().setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		LinearLayout confirmLayout=(LinearLayout)dialog.findViewById(R.id.ll_confirm);
		TextView tipText=(TextView)dialog.findViewById(R.id.title_dialog);
		TextView con=(TextView)dialog.findViewById(R.id.content_dialog);
		tipText.setText("“"+str+"”");
		switch(state){
		case 0:
			con.setText("不支持在线支付，请修改支付方式！");
			break;
		case 1:
			con.setText("不支持货到付款，请修改支付方式！");
			break;
		default:
			break;
		}
		
		confirmLayout.setOnClickListener(new DismissAndFinishListener(this, dialog));
	}
	
	public static String getLocalIp(){
		try {
		for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
        {
            NetworkInterface intf = en.nextElement();
            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
            {
                InetAddress inetAddress = enumIpAddr.nextElement();
                if (!inetAddress.isLoopbackAddress()&&(inetAddress instanceof Inet4Address))
                {
                    return inetAddress.getHostAddress().toString();
                }
            }
        }
		}catch (Exception ex) {
			
		}
		return "127.0.0.1";
	}

	/**
	 * Checks every cart product against every distribution record whose status is true and whose
	 * link product id matches. A record matching two cart entries is therefore added twice, with
	 * two ReturnInfos.
	 */
	private void buildLinkedRequests() {
		for(int i=0;i<cartProducts.size();i++)
			for(int j=0;j<distributionList.size();j++){
				if(distributionList.get(j).isStatus()&&cartProducts.get(i).getProductId()==distributionList.get(j).getLinkProductId()){
					linkedRequests.add(distributionList.get(j));
					ReturnInfo returnInfo = new ReturnInfo();
					returnInfo.setLinkId(distributionList.get(j).getLinkId());
					returnInfo.setLinkProductId(distributionList.get(j).getLinkProductId());
					returnInfo.setLinkUserId(distributionList.get(j).getLinkUserId());
					returnInfo.setUserId(AppConfig.currentUser.getUserID());
					returnInfos.add(returnInfo);
				}
			}
	}

	/**
	 * Each call builds a new spring with the shared config and attaches a PayCarScaleUpdater for
	 * the target. It sets the end value to 1 if the spring sits at 0, otherwise to 0.
	 * ToggleCheckRunnable is posted 50 ms later on the calling thread's Handler.
	 */
	private void toggleAnimation(View target) {
		
		popupManager = SpringSystem.create();
		Spring value = popupManager.createSpring();
		value.setSpringConfig(AppConfig.defaultSpringConfig);
		value.addListener(new PayCarScaleUpdater(this, target));
		Runnable runnable = new ToggleCheckRunnable(this, value);
		if (value.getCurrentValue() == 0.0d) {
			value.setEndValue(1.0d);
			new Handler().postDelayed(runnable, 50);
		} else {
			value.setEndValue(0.0d);
			new Handler().postDelayed(runnable, 50);
		}
	}
	
	/**
	 * Returns result code 1 with the order flag. The transition is overridden after finish so the
	 * exit animation applies.
	 */
	public void onBackPressed() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("is_orderString", hasOrder);
		setResult(1, resultIntent);
		finish();
		overridePendingTransition(R.anim.comeback_in, R.anim.comeback_out);
	}
	
	/**
	 * Nulling the field after unregistering stops a second finish from unregistering again, which
	 * would throw IllegalArgumentException.
	 */
	public void finish() {
		if(payReceiver!=null){
			unregisterReceiver(payReceiver);
			payReceiver=null;
		}
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode. 2 dismisses the progress dialog, 3 reloads
		// addresses, and 1 passes result 2 back and closes this screen.
		switch (resultCode) {
		case 2:
			progressDialog.dismiss();
			break;
		case 3:
			new LoadAddressTask(this, null).execute(new Integer[] { AppConfig.currentUser.getUserID() });
			break;
		case 1:
			setResult(2);
			finish();
			overridePendingTransition(R.anim.comeback_in, R.anim.comeback_out);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.tiptext_title:
			onBackPressed();
			break;
		case R.id.add_address:
			intent=new Intent(this.getApplicationContext(),AddressListActivity.class);
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
			break;
		// Each of the four rows checks only its own box and sets payMode: 1 for this row, 2 for
		// the wy row, 3 for unionpay and 4 for delivery.
		case R.id.linearlayout_online:
			toggleAnimation(onlinePayBox);
			onlinePayBox.setChecked(true);
			otherPayBoxA.setChecked(false);
			otherPayBoxB.setChecked(false);
			cashOnDeliveryBox.setChecked(false);
			payMode = 1;
			break;
		case R.id.linearlayout_israel:
			toggleAnimation(otherPayBoxA);
			onlinePayBox.setChecked(false);
			otherPayBoxA.setChecked(true);
			otherPayBoxB.setChecked(false);
			cashOnDeliveryBox.setChecked(false);
			payMode = 2;
			break;
		case R.id.linearlayout_unionpay:
			toggleAnimation(otherPayBoxB);
			onlinePayBox.setChecked(false);
			otherPayBoxA.setChecked(false);
			otherPayBoxB.setChecked(true);
			cashOnDeliveryBox.setChecked(false);
			payMode = 3;
			break;
		case R.id.linearlayout_delivery:
			toggleAnimation(cashOnDeliveryBox);
			onlinePayBox.setChecked(false);
			otherPayBoxA.setChecked(false);
			otherPayBoxB.setChecked(false);
			cashOnDeliveryBox.setChecked(true);
			payMode = 4;
			break;
		// Checks run in order: mode chosen, the three contact fields non-blank, user logged in,
		// then the per-product flags. Only then is the progress dialog shown.
		case R.id.confirm_pay:
			if (payMode == 0) {
				ToastUtils.showToast(this, "请选择支付方式~");
			} else if (addressEdit.getText().toString().trim().equals("")
					|| phoneEdit.getText().toString().trim().equals("")
					|| receiverEdit.getText().toString().trim().equals("")) {
				ToastUtils.showToast(this, "请先填写好收货信息");
			} else {
				if (AppConfig.currentUser == null) {
					launchActivity(this, LoginActivity.class);
				} else {
					// Modes 1–3 all require every product to allow online payment.
					if((payMode==1||payMode==2||payMode==3)&&!checkOnlinePayable()){
						showPayError(unpayableNames,0);
					}else if(payMode==4&&!checkDeliverable()){
						showPayError(undeliverableNames,1);
					}else{
						progressDialog.setMessage("正在提交订单");
						
						progressDialog.show();
						// Example: an order already exists and the mode is 4, so the progress
						// dialog is dismissed and the change is refused with a toast.
						if(orderId!=null){
							if(payMode!=4){
								submitByMode(orderId);
							}else{
								progressDialog.dismiss();
								ToastUtils.showToast(getApplicationContext(), "订单已生成，不能更改为货到付款");
							}
						}else{
							submitOrder();
						}
					}
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * 1 goes to PayCarAlipayTask, 2 to PayCarWechatTask and 4 to OrderSuccessTask. Mode 3 or any
	 * other value closes the progress dialog and shows an unsupported toast. Helpers also call
	 * this through submitPayment.
	 */
	private void submitByMode(String orderId) {
		switch (payMode) {
		case 1:
			new PayCarAlipayTask(this, null).execute(new String[]{orderId});
			break;
		case 2:
			new PayCarWechatTask(this, null).execute(new String[]{orderId});
			break;
		case 4:
			new OrderSuccessTask(this, null).execute(new String[]{orderId});
			break;
		default:
			progressDialog.dismiss();
			ToastUtils.showToast(getApplicationContext(), "暂不支持银联支付~");
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views.
		setContentView(R.layout.activity_pay_car);
		
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same simple class name.
		PageStatisticsHelper.onPageEnd(PayCarActivity.class.getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart(PayCarActivity.class.getSimpleName());
	}
	
	/**
	 * The static accessors below let helper classes built with this activity read and write its
	 * private fields and methods.
	 */
	public static DisplayImageOptions getImageOptions(PayCarActivity activity) {
		return activity.imageOptions;
	}

	public static EditText getPhoneEdit(PayCarActivity activity) {
		return activity.phoneEdit;
	}

	public static void startWorker(PayCarActivity activity, String info) {
		activity.startPayThread(info);
	}

	public static EditText getReceiverEdit(PayCarActivity activity) {
		return activity.receiverEdit;
	}

	public static void submitPayment(PayCarActivity activity, String orderId) {
		activity.submitByMode(orderId);
	}

	public static EditText getAddressEdit(PayCarActivity activity) {
		return activity.addressEdit;
	}

	/**
	 * Returns the already rounded sum from calculateTotal.
	 */
	public static float getTotalPrice(PayCarActivity activity) {
		return activity.totalPrice;
	}

	public static SharedParams getCacheHelper(PayCarActivity activity) {
		return activity.cacheHelper;
	}

	public static String getOrderId(PayCarActivity activity) {
		return activity.orderId;
	}

	/**
	 * Returns the live list, not a copy, as a raw List.
	 */
	public static List getReturnInfos(PayCarActivity activity) {
		return activity.returnInfos;
	}

	public static IWXAPI getLoadingDialog(PayCarActivity activity) {
		return activity.loadingDialog;
	}

	public static List getLinkedRequests(PayCarActivity activity) {
		return activity.linkedRequests;
	}

	public static Handler getHandler(PayCarActivity activity) {
		return activity.handler;
	}

	/**
	 * Setting a non-null id switches confirm to paying this order through submitByMode.
	 */
	public static void setOrderId(PayCarActivity activity, String orderId) {
		activity.orderId = orderId;
	}

	/**
	 * This is the value onBackPressed returns to the caller.
	 */
	public static void setOrderFlag(PayCarActivity activity, boolean flag) {
		activity.hasOrder = flag;
	}
	
}
