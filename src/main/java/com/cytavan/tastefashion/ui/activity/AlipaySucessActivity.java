/*
 * Shows the result of a payment, chosen by the boolean extra alipaystatus, and routes the user on
 * from there. On success it shows the order code and price kept in CacheHelper under orderCode and
 * orderPrice, shows the share button and starts LoadProductTask2; on failure it hides the order
 * details. The main button and back set result 1 on success and 2 on failure, while the second
 * button always sets 1. Every exit with result 1 removes the two cached keys. The share dialog's
 * buttons pass the loaded product, shareUrl and imageUrl, all set through static setters, to
 * ShareTo's one-key share page.
 */
package com.cytavan.tastefashion.ui.activity;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Product;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomAnimDialog;
import unnamed.CacheHelper;
import unnamed.LoadProductTask2;
import unnamed.PayQrCodeClickListener;

public class AlipaySucessActivity extends BaseActivity {

	private ImageView statusImage;// 失败或者成功图标显示
	private TextView orderCodeText;// 订单号显示
	private TextView priceText;// 价格显示
	private TextView statusText;// 结果信息说明

	private CacheHelper payStore;// 缓存工具类
	private boolean paySuccess;// 是否支付成功
	private boolean isOrder;// 是否是订单

	private ImageButton shareButton;// 右上的分享按钮
	private BottomAnimDialog shareDialog;// 底部分享弹出框

	/**
	 * Copied from the cache only on success, so it stays null on failure. Read from outside
	 * through getOrderCode.
	 */
	private String orderCode;
	private Product product;// 商品对象
	private String shareUrl = "";// 底部分享链接地址
	/**
	 * Stays empty until setImageUrl is called; it is passed as the network image URL for sharing.
	 */
	private String imageUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_status);
		initViews();
	}

	private void initViews() {
		payStore = CacheHelper.getInstance(this);
		// Both flags default to false when their extra is missing, so an intent without
		// alipaystatus shows the failure screen.
		paySuccess = getIntent().getBooleanExtra("alipaystatus", false);
		isOrder = getIntent().getBooleanExtra("is_Order", false);

		shareButton = (ImageButton) findViewById(R.id.rightBtn);
		shareButton.setImageResource(R.drawable.share_new);

		statusImage = (ImageView) findViewById(R.id.alipay_img);
		orderCodeText = (TextView) findViewById(R.id.order_number_tv);
		priceText = (TextView) findViewById(R.id.price_tv);
		statusText = (TextView) findViewById(R.id.text);
		if (paySuccess) {// 支付成功
			((Button) findViewById(R.id.button)).setText("查看我的订单");
			statusImage.setImageResource(R.drawable.alipay_success);
			statusText.setText("恭喜你！已支付成功！");
			orderCode = payStore.getString("orderCode");
			orderCodeText.setText(payStore.getString("orderCode"));
			// The price is the cached string as stored, shown with only a ¥ prefix and no
			// formatting.
			priceText.setText("¥ " + payStore.getString("orderPrice"));
			findViewById(R.id.button1).setVisibility(View.VISIBLE);
			shareButton.setVisibility(View.VISIBLE);

			// Loads the product used for sharing; product stays null until it returns, so the
			// share buttons do nothing before that.
			new LoadProductTask2(this, null).execute();
		} else {// 支付失败
			// The return label follows is_Order: going back to the order list when the flow came
			// from an order, otherwise back to choosing a payment method.
			if (!isOrder) {
				((Button) findViewById(R.id.button)).setText("返回支付方式");
			} else {
				((Button) findViewById(R.id.button)).setText("返回我的订单");
			}

			statusImage.setImageResource(R.drawable.alipay_failure);
			statusText.setText("对不起！支付不成功！");
			findViewById(R.id.order_view).setVisibility(View.GONE);
			findViewById(R.id.view_spacing).setVisibility(View.GONE);
			findViewById(R.id.button1).setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
		}

		// The dialog is built in both branches, though on failure the share button that opens it
		// is hidden.
		initShareDialog();
	}

	/** 初始化分享底部的弹出框 **/
	public void initShareDialog() {
		// Uses the action sheet theme. It can be dismissed with back or by touching outside it.
		shareDialog = new BottomAnimDialog(this, R.style.ActionSheetDialogStyle);
		shareDialog.setCancelable(true);
		shareDialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.button:// 查看我的订单或者返回支付方
			if (paySuccess) {// 支付成功
				// Only a success that did not come from an order opens MyOrderActivity. Coming
				// from an order, the screen just closes back to its caller.
				if (!isOrder) {
					// 跳转至我的订单界面
					Intent intent4 = new Intent(getApplicationContext(),
							MyOrderActivity.class);
					startActivity(intent4);
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				}
				// Success sequence: result 1 and finish, then payReceiver and payReceiver1 each
				// get payStatus 2, then both cached order keys are removed.
				setResult(1);
				finish();

				Intent intent = new Intent("payReceiver");
				intent.putExtra("payStatus", 2);
				sendBroadcast(intent);

				Intent intent2 = new Intent("payReceiver1");
				intent2.putExtra("payStatus", 2);
				sendBroadcast(intent2);

				payStore.remove("orderCode");
				payStore.remove("orderPrice");
			} else {
				// 支付失败
				Intent intent = new Intent("payReceiver");
				intent.putExtra("payStatus", 2);
				sendBroadcast(intent);

				Intent intent2 = new Intent("payReceiver1");
				intent2.putExtra("payStatus1", 2);
				sendBroadcast(intent2);
				// Failure leaves with result 2 and leaves the cached order keys in place.
				setResult(2);
				finish();
				overridePendingTransition(R.anim.activity_open,
						R.anim.activity_close);
			}
			break;
		case R.id.rightBtn:
			// The share button is visible only on success, so this dialog opens only on that path.
			shareDialog.show();
			break;
		case R.id.button2:// 返回上一页
			// The second button closes with result 1 and clears the cached order without sending
			// any broadcast.
			setResult(1);
			finish();
			overridePendingTransition(R.anim.activity_open,
					R.anim.activity_close);

			payStore.remove("orderCode");
			payStore.remove("orderPrice");
			break;
		case R.id.backBtn:// 点击返回键
			// Delegates so that the header back button and the system back key take the same path.
			onBackPressed();

			break;
		// 微信好友
		case R.id.btn_wechat:
			if (product == null) break;
			shareToPlatform("Wechat", this, product.getProductName(),
					shareUrl, product.getPdescription(), null, imageUrl);
			break;
		// 微信朋友圈
		case R.id.btn_wechat_timeline:
			if (product == null) break;
			shareToPlatform("WechatMoments", this, product.getProductName(),
					shareUrl, product.getPdescription(), null, imageUrl);
			break;
		// 新浪微博
		case R.id.btn_weibo:
			if (product == null) break;
			shareToPlatform("SinaWeibo", this, product.getProductName(),
					shareUrl, product.getPdescription(), null, imageUrl);
			break;
		// QQ空间
		case R.id.btn_qq_zone:
			if (product == null) break;
			shareToPlatform("QZone", this, product.getProductName(), shareUrl,
					product.getPdescription(), null, imageUrl);
			break;
		// QQ好友
		case R.id.btn_qq:
			if (product == null) break;
			shareToPlatform("QQ", this, product.getProductName(), shareUrl,
					product.getPdescription(), null, imageUrl);
			break;
		// 腾讯微博
		case R.id.btn_qqt:
			if (product == null) break;
			shareToPlatform("TencentWeibo", this, product.getProductName(),
					shareUrl, product.getPdescription(), null, imageUrl);
			break;
		default:
			break;
		}
	}

	// 平台分享方法调用
	private void shareToPlatform(String platform, Context context,
			String shareTitle, String url, String content, String imgPath,
			String imgUrl) {
		// Dismisses the bottom sheet first, then builds one ShareInfo for the chosen platform
		// name. Every caller passes null for imgPath, so only imgUrl supplies an image.
		shareDialog.dismiss();
		// 实例化分享对象
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setAppName("食潮汇");// 分享平台title名称
		shareInfo.setCode("");
		shareInfo.setContent(content);// 分享的详细文字说明
		shareInfo.setIconId(R.drawable.ic_launcher);// 分享平台title logo
		shareInfo.setContext(context);// 上下文参数
		shareInfo.setImgPath(imgPath);// 分享的本地图片路径
		shareInfo.setImgUrl(imgUrl);// 分享的网络图片路径
		shareInfo.setPlatform(platform);// 具体分享平台的名称
		shareInfo.setShareTitle(shareTitle);// 要分享的标题
		shareInfo.setSilent(false);
		// The same url is used for both the original link and the web URL.
		shareInfo.setUrl(url);// 原文链接
		shareInfo.setWebUrl(url);// 网页链接
		shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);

		// 最消添加自己的二维码分享平台
		List<CustomerPlatform> list = new ArrayList<CustomerPlatform>();
		// Adds a single custom QR code entry to the share page. Its click goes to
		// PayQrCodeClickListener with this activity and the context.
		CustomerPlatform platform1 = new CustomerPlatform();
		platform1.setCustomerLogo("logo_code");
		platform1.setCustomerName("二维码");
		platform1.setCustomerListener(new PayQrCodeClickListener(this, context));
		list.add(platform1);
		shareInfo.setPlatforms(list);

		shareInfo.setHasButton(false);
		shareInfo.setHasTopTitle(true);
		// 调用显示分享的页面分享方法
		ShareTo.showOnekeyshare(shareInfo);

	}

	@Override
	public void onBackPressed() {
		// On success: result 1, finish, clear the cached order, and payReceiver gets payStatus 1.
		// On failure: payReceiver and payReceiver1 get payStatus 2, then result 2 and finish.
		if (paySuccess) {

			setResult(1);
			finish();
			overridePendingTransition(R.anim.activity_open,
					R.anim.activity_close);

			payStore.remove("orderCode");
			payStore.remove("orderPrice");
			Intent intent = new Intent("payReceiver");
			intent.putExtra("payStatus", 1);
			sendBroadcast(intent);
		} else {
			Intent intent = new Intent("payReceiver");
			intent.putExtra("payStatus", 2);
			sendBroadcast(intent);

			Intent intent2 = new Intent("payReceiver1");
			intent2.putExtra("payStatus", 2);
			sendBroadcast(intent2);
			setResult(2);
			finish();
			overridePendingTransition(R.anim.activity_open,
					R.anim.activity_close);
		}
		// Whatever the branch, payReceiver, payReceiver1 and payReceiver2 each receive payStatus 2
		// before the default back handling runs.
		Intent intent = new Intent("payReceiver");
		intent.putExtra("payStatus", 2);
		sendBroadcast(intent);

		Intent intent2 = new Intent("payReceiver1");
		intent2.putExtra("payStatus", 2);
		sendBroadcast(intent2);
		
		Intent intent3 = new Intent("payReceiver2");
		intent3.putExtra("payStatus", 2);
		sendBroadcast(intent3);
		super.onBackPressed();
	}

	/**
	 * These static accessors let code outside the class read the order code and read or replace
	 * the product, share URL and image URL.
	 */
	public static String getOrderCode(AlipaySucessActivity paySucessActiveity) {
		return paySucessActiveity.orderCode;
	}

	public static void setProduct(AlipaySucessActivity paySucessActiveity,
			Product product) {
		paySucessActiveity.product = product;
	}

	public static void setShareUrl(AlipaySucessActivity paySucessActiveity,
			String url) {
		paySucessActiveity.shareUrl = url;
	}

	public static Product getProduct(AlipaySucessActivity paySucessActiveity) {
		return paySucessActiveity.product;
	}

	/** 设置图片的分享路径 **/
	public static void setImageUrl(AlipaySucessActivity paySucessActiveity,
			String url) {
		paySucessActiveity.imageUrl = url;
	}
}
