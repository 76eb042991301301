/*
 * Shows the outcome of a payment for the order whose code is cached under orderCode. Each exit
 * becomes broadcasts to this app's payReceiver, payReceiver1 and payReceiver2 actions, carrying
 * payStatus 1 for success or 2 otherwise. onCreate binds the views, reads is_Order from the cache,
 * and starts a PayStatusTask with this activity and the cached order code. Outside code reaches
 * the views and the product, share URLs, order id and paySuccess flag only through the static
 * accessors at the end, so sharing needs setProduct to have run first. Success exits, and the
 * continue button in every case, clear orderCode, orderPrice and is_Order from the cache; failure
 * exits keep them.
 */
package com.cytavan.tastefashion.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MyOrderActivity;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomAnimDialog;
import unnamed.QrCodeClickListener7;
import unnamed.PayStatusTask;
import unnamed.CacheHelper;

public class WXPayEntryActivity extends Activity {
	private TextView nameView, priceView, statusView;
	private ImageView qrImageView;
	private ImageButton shareButton;
	/**
	 * Cache also handed out through getPrefStore; it holds the orderCode, orderPrice and is_Order
	 * entries this screen clears.
	 */
	private CacheHelper prefStore;
	private Product product;
	private BottomAnimDialog loadingDialog;
	/**
	 * isOrder only decides whether the order-detail button opens MyOrderActivity. paySuccess
	 * starts false, changes only through setPaySuccess, and picks payStatus 1 or 2 on every exit.
	 */
	private boolean isOrder, paySuccess;
	/**
	 * Both stay empty strings until setShareUrl or setShareImageUrl is called, and sharing before
	 * then passes the empty values.
	 */
	private String shareUrl = "";
	private String shareImageUrl = "";
	/**
	 * Only read and written through getOrderId and setOrderId; nothing else in this class uses it.
	 */
	private String orderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result_layout);
		// The orderCode stored in this cache is the value passed to the PayStatusTask at the end
		// of onCreate.
		prefStore = CacheHelper.getInstance(this);
		// 按钮的初始化
		shareButton = (ImageButton) findViewById(R.id.shareImageButton_order);
		// The cast and unboxing need a Boolean stored under is_Order before this screen is
		// created.
		isOrder = (Boolean) prefStore.getObject("is_Order");
		qrImageView = (ImageView) findViewById(R.id.qr_image);
		nameView = (TextView) findViewById(R.id.qr_orderName);
		priceView = (TextView) findViewById(R.id.textView_orderPrice_qr);
		statusView = (TextView) findViewById(R.id.textView_orderStatus);
		// The dialog must exist before any click is handled, since the share icon shows it and
		// shareProduct dismisses it.
		initDialog();
		shareButton.setImageResource(R.drawable.fx);
		// 进行订单查询的线程
		new PayStatusTask(this, null).execute(new String[] { prefStore
				.getString("orderCode") });
	}

	/**
	 * Builds the bottom dialog that the share icon opens; back or a tap outside closes it without
	 * choosing a platform.
	 */
	public void initDialog() {
		loadingDialog = new BottomAnimDialog(this, R.style.dialogAnimWindow);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
	}

	// 分享到微信、微博、QQ等
	private void shareProduct(String name, Context context, String title,
			String url, String text, String imagePath, String imageUrl) {
		// The platform dialog is dismissed before the share panel is built, whichever platform was
		// picked.
		loadingDialog.dismiss();
		ShareInfo info = new ShareInfo();
		info.setAppName("食潮汇");
		info.setCode("");
		info.setContent(text);
		info.setIconId(R.drawable.logo);
		info.setContext(context);
		// Every caller passes null for imagePath, so the picture comes only from imageUrl, which
		// callers fill from shareImageUrl.
		info.setImgPath(imagePath);
		info.setImgUrl(imageUrl);
		info.setPlatform(name);
		info.setShareTitle(title);
		info.setSilent(false);
		// The same url serves as both the link and the web URL of the share.
		info.setUrl(url);
		info.setWebUrl(url);

		info.setShareTheme(OnekeyShareTheme.CLASSIC);
		// Adds one custom entry to the share panel, labelled 二维码 with the logo_code icon; tapping
		// it goes to a QrCodeClickListener7 built from this activity and the context.
		List<CustomerPlatform> customerPlatforms = new ArrayList<CustomerPlatform>();
		CustomerPlatform customerPlatform1 = new CustomerPlatform();
		customerPlatform1.setCustomerLogo("logo_code");
		customerPlatform1.setCustomerName("二维码");
		customerPlatform1.setCustomerListener(new QrCodeClickListener7(this,
				context));
		customerPlatforms.add(customerPlatform1);
		info.setPlatforms(customerPlatforms);

		info.setHasButton(false);
		info.setHasTopTitle(true);
		ShareTo.showOnekeyshare(info);
	}

	/**
	 * Dispatches layout onClick events by view id. Each exit branch sends the three payReceiver
	 * broadcasts before finish, so listeners learn the result as this screen closes.
	 */
	public void onClick_Event(View view) {
		switch (view.getId()) {
		case R.id.pay_result_submitButtonCloseAction:
			// On success the cached order keys are cleared; on failure orderCode, orderPrice and
			// is_Order stay cached.
			if (paySuccess) {
				// 订单生成成功，发送消息
				Intent intent = new Intent("payReceiver");
				intent.putExtra("payStatus", 1);
				// setPackage limits delivery to receivers inside this app.
				intent.setPackage(getPackageName());
				this.sendBroadcast(intent);
				Intent intent1 = new Intent("payReceiver1");
				intent1.putExtra("payStatus", 1);
				intent1.setPackage(getPackageName());
				this.sendBroadcast(intent1);
				Intent intent2 = new Intent("payReceiver2");
				intent2.putExtra("payStatus", 1);
				intent2.setPackage(getPackageName());
				this.sendBroadcast(intent2);

				this.finish();
				this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
				// Removing keys after finish still runs, because finish only schedules the close
				// and does not stop this method.
				prefStore.remove("orderCode");
				prefStore.remove("orderPrice");
				prefStore.remove("is_Order");
			} else {
				// payStatus 2 is sent whenever paySuccess is false, including when setPaySuccess
				// was never called.
				Intent intent = new Intent("payReceiver");
				intent.putExtra("payStatus", 2);
				intent.setPackage(getPackageName());
				this.sendBroadcast(intent);
				Intent intent1 = new Intent("payReceiver1");
				intent1.putExtra("payStatus", 2);
				intent1.setPackage(getPackageName());
				this.sendBroadcast(intent1);
				Intent intent2 = new Intent("payReceiver2");
				intent2.putExtra("payStatus", 2);
				intent2.setPackage(getPackageName());
				this.sendBroadcast(intent2);

				this.finish();
				this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			}
			break;
		// The six platform cases differ only in the platform name string. Each one dereferences
		// product, so setProduct must have been called before these buttons are used.
		case R.id.wechat:
			this.shareProduct("Wechat", WXPayEntryActivity.this,
					product.getProductName(), shareUrl,
					product.getPdescription(), null, shareImageUrl);
			break;
		case R.id.wechat_moments:
			this.shareProduct("WechatMoments", WXPayEntryActivity.this,
					product.getProductName(), shareUrl,
					product.getPdescription(), null, shareImageUrl);
			break;
		case R.id.sina_weibo:
			this.shareProduct("SinaWeibo", WXPayEntryActivity.this,
					product.getProductName(), shareUrl,
					product.getPdescription(), null, shareImageUrl);
			break;
		case R.id.tencent_weibo:
			this.shareProduct("TencentWeibo", WXPayEntryActivity.this,
					product.getProductName(), shareUrl,
					product.getPdescription(), null, shareImageUrl);
			break;
		case R.id.q_q:
			this.shareProduct("QQ", WXPayEntryActivity.this,
					product.getProductName(), shareUrl,
					product.getPdescription(), null, shareImageUrl);
			break;
		case R.id.qzone:
			this.shareProduct("QZone", WXPayEntryActivity.this,
					product.getProductName(), shareUrl,
					product.getPdescription(), null, shareImageUrl);
			break;
		// Only shows the platform dialog; sharing starts when one of the platform ids above is
		// clicked.
		case R.id.shareImageButton_order:
			loadingDialog.show();
			break;
		case R.id.pay_result_order_detail:
			// On success with isOrder false, MyOrderActivity opens before this screen finishes.
			// With isOrder true the screen simply closes, and this success branch sets no exit
			// animation of its own.
			if (paySuccess) {
				if (!isOrder) {
					Intent intent0 = new Intent(getApplicationContext(),
							MyOrderActivity.class);
					this.startActivity(intent0);
					this.overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				}
				Intent intent = new Intent("payReceiver");
				intent.putExtra("payStatus", 1);
				intent.setPackage(getPackageName());
				this.sendBroadcast(intent);
				Intent intent1 = new Intent("payReceiver1");
				intent1.putExtra("payStatus", 1);
				intent1.setPackage(getPackageName());
				this.sendBroadcast(intent1);
				Intent intent2 = new Intent("payReceiver2");
				intent2.putExtra("payStatus", 1);
				intent2.setPackage(getPackageName());
				this.sendBroadcast(intent2);
				this.finish();
				prefStore.remove("orderCode");
				prefStore.remove("orderPrice");
				prefStore.remove("is_Order");
			} else {
				Intent intent = new Intent("payReceiver");
				intent.putExtra("payStatus", 2);
				intent.setPackage(getPackageName());
				this.sendBroadcast(intent);
				Intent intent1 = new Intent("payReceiver1");
				intent1.putExtra("payStatus", 2);
				intent1.setPackage(getPackageName());
				this.sendBroadcast(intent1);
				Intent intent2 = new Intent("payReceiver2");
				intent2.putExtra("payStatus", 2);
				intent2.setPackage(getPackageName());
				this.sendBroadcast(intent2);

				this.finish();
				this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			}
			break;
		// Continue always reports payStatus 1 and clears the cached order keys, whether or not
		// paySuccess was set.
		case R.id.pay_result_order_continue:
			Intent intent = new Intent("payReceiver");
			intent.putExtra("payStatus", 1);
			intent.setPackage(getPackageName());
			this.sendBroadcast(intent);
			Intent intent1 = new Intent("payReceiver1");
			intent1.putExtra("payStatus", 1);
			intent1.setPackage(getPackageName());
			this.sendBroadcast(intent1);
			Intent intent2 = new Intent("payReceiver2");
			intent2.putExtra("payStatus", 1);
			intent2.setPackage(getPackageName());
			this.sendBroadcast(intent2);
			this.finish();
			this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			prefStore.remove("orderCode");
			prefStore.remove("orderPrice");
			prefStore.remove("is_Order");
			break;
		}
	}

	/**
	 * These static accessors are the only route by which other classes read or change this
	 * activity's private views and state.
	 */
	public static boolean isOrder(WXPayEntryActivity activity) {
		return activity.isOrder;
	}

	public static ImageButton getShareButton(WXPayEntryActivity activity) {
		return activity.shareButton;
	}

	public static TextView getPriceView(WXPayEntryActivity activity) {
		return activity.priceView;
	}

	public static ImageView getResultIcon(WXPayEntryActivity activity) {
		// The result icon and order-code view are looked up on each call rather than kept in
		// fields.
		return (ImageView) activity.findViewById(R.id.imgPayResult);
	}

	public static TextView getOrderCodeView(WXPayEntryActivity activity) {
		return (TextView) activity.findViewById(R.id.textView_orderCode);
	}

	public static TextView getNameView(WXPayEntryActivity activity) {
		return activity.nameView;
	}

	public static void setShareImageUrl(WXPayEntryActivity activity,
			String shareImageUrl) {
		activity.shareImageUrl = shareImageUrl;
	}

	public static CacheHelper getPrefStore(WXPayEntryActivity activity) {
		return activity.prefStore;
	}

	public static void setShareUrl(WXPayEntryActivity activity, String shareUrl) {
		activity.shareUrl = shareUrl;
	}

	public static TextView getStatusView(WXPayEntryActivity activity) {
		return activity.statusView;
	}

	public static ImageView getQrImageView(WXPayEntryActivity activity) {
		return activity.qrImageView;
	}

	public static void setProduct(WXPayEntryActivity activity, Product product) {
		activity.product = product;

	}

	public static Product getProduct(WXPayEntryActivity activity) {
		return activity.product;
	}

	public static String getOrderId(WXPayEntryActivity activity) {
		return activity.orderId;
	}

	public static void setOrderId(WXPayEntryActivity activity, String orderId) {
		activity.orderId = orderId;
	}

	/**
	 * The only place paySuccess changes; its value decides which payStatus every exit path sends.
	 */
	public static void setPaySuccess(WXPayEntryActivity activity,
			boolean paySuccess) {
		activity.paySuccess = paySuccess;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that created
		// this activity.
		this.setIntent(intent);
	}

	@Override
	public void onBackPressed() {
		// Back behaves like the close button: success broadcasts 1 and clears the cached order
		// keys, otherwise it broadcasts 2 and keeps them.
		if (paySuccess) {
			// 订单生成成功，发送消息
			Intent intent = new Intent("payReceiver");
			intent.putExtra("payStatus", 1);
			intent.setPackage(getPackageName());
			this.sendBroadcast(intent);
			Intent intent1 = new Intent("payReceiver1");
			intent1.putExtra("payStatus", 1);
			intent1.setPackage(getPackageName());
			this.sendBroadcast(intent1);
			Intent intent2 = new Intent("payReceiver2");
			intent2.putExtra("payStatus", 1);
			intent2.setPackage(getPackageName());
			this.sendBroadcast(intent2);

			this.finish();
			this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			prefStore.remove("orderCode");
			prefStore.remove("orderPrice");
			prefStore.remove("is_Order");
		} else {
			Intent intent = new Intent("payReceiver");
			intent.putExtra("payStatus", 2);
			intent.setPackage(getPackageName());
			this.sendBroadcast(intent);
			Intent intent1 = new Intent("payReceiver1");
			intent1.putExtra("payStatus", 2);
			intent1.setPackage(getPackageName());
			this.sendBroadcast(intent1);
			Intent intent2 = new Intent("payReceiver2");
			intent2.putExtra("payStatus", 2);
			intent2.setPackage(getPackageName());
			this.sendBroadcast(intent2);

			this.finish();
			this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
		}
	}
}
