/*
 * Drives one product's detail screen: it reads the product id from the launching intent and starts
 * background tasks that load the product, the cart count and the positive evaluations. Those tasks
 * write their results back through the static accessors and updateProduct, since the fields and
 * showProduct are private. The click handler sends cart, buy, favorite, chat, menu and evaluation
 * actions to other screens or tasks, several of them only for a logged-in user. The share buttons
 * open a one-key share sheet that carries an extra QR-code entry. product stays null until
 * something calls setProduct, so buy-now does nothing before then.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.aiitec.app.ui.AdvertisementLayout;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Image;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddToCartTask2;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BottomAnimDialog;
import unnamed.CartCountTask2;
import unnamed.ChatLoginTask2;
import unnamed.DismissDelayTask;
import unnamed.FavoriteTask2;
import unnamed.LoadEvaluationTask;
import unnamed.LoadProductTask;
import unnamed.PageStatisticsHelper;
import unnamed.QrCodeClickListener3;
import unnamed.SharedParams;

public class MerchandiseDetailsActivity1 extends BaseActivity {
	/**
	 * productId is -1 when the intent has no "ProductID" extra; userId is set only when the chat
	 * button finds a stored user id.
	 */
	private int productId, userId;
	private SharedParams dataStore;
	private TextView salesCountView, stockCountView, productNameView,
			priceView, titleView, descriptionView, hintView, ratingView,
			evaluateCountView, sellerView;
	private CircleImageView avatarView;
	private LinearLayout evaluateLayout;
	private AdvertisementLayout bannerLayout;
	private Product product;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	/**
	 * stock and productName start empty and are overwritten each time showProduct runs.
	 */
	private int stock = 0;
	private String productName = "";
	/**
	 * Bottom panel opened by the share button; its platform buttons report their clicks back to
	 * onClick_Event.
	 */
	private BottomAnimDialog loadingDialog;

	/**
	 * The static accessors take the activity as an argument and hand out its private fields, so
	 * helper classes can read and change its state without holding a subclass.
	 */
	public static int getUserId(MerchandiseDetailsActivity1 merchandiseActivity) {
		return merchandiseActivity.userId;
	}

	/**
	 * Fills the detail views from a loaded product, falling back to a fixed placeholder text when
	 * the description is null or empty, and caches name and stock. The banner gets one URL per
	 * image whose URL is neither null nor empty; for three images with one empty URL it receives a
	 * list of two. The image list itself must not be null.
	 */
	private void showProduct(Product product) {
		salesCountView.setText(product.getSalesCount() + "");
		stockCountView.setText(product.getCount() + "");
		productNameView.setText(product.getProductName());
		priceView.setText("¥ " + product.getPrice());
		if (product.getAppdescription() != null
				&& !product.getAppdescription().equals(""))
			descriptionView.setText(product.getAppdescription());
		else
			descriptionView.setText("暂无碎语~");
		this.productName = product.getProductName();
		this.stock = product.getCount();
		List<Image> images = product.getImageList();
		List<String> urlList = new ArrayList<String>();
		for (int i = 0; i < images.size(); i++) {
			if (images.get(i).getImageUrl() != null
					&& !images.get(i).getImageUrl().equals(""))
				urlList.add(AppUtils.buildImageUrl(images.get(i)
						.getImageUrl()));
		}
		// The first argument is the number of URLs actually kept, so it always matches the list
		// size; the remaining arguments are passed as fixed values.
		bannerLayout.setAdvertisements(urlList.size(), 5, true, urlList, 0.7499999999999999,
				null, R.drawable.failed);

	}

	/**
	 * Lets code outside the class run the private showProduct, for example once a product has been
	 * loaded.
	 */
	public static void updateProduct(MerchandiseDetailsActivity1 context,
			Product product) {
		context.showProduct(product);
	}

	/**
	 * Builds one ShareInfo and shows the share sheet. The same url becomes both the link and the
	 * web url, and platBame selects the target platform, for example "Wechat" from the click
	 * handler. A single custom entry named for a QR code is added, and its click is handled by
	 * QrCodeClickListener3 with the given context.
	 */
	public static void shareToPlatform(String platBame, Context context,
			String url, String content, String imagePath, String imageUrl) {
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setAppName("食潮");
		shareInfo.setCode("");
		shareInfo.setContent(content);
		shareInfo.setIconId(R.drawable.ic_launcher);
		shareInfo.setContext(context);
		shareInfo.setImgPath(imagePath);
		shareInfo.setImgUrl(imageUrl);
		shareInfo.setPlatform(platBame);
		shareInfo.setShareTitle(context.getString(R.string.share));
		shareInfo.setSilent(false);
		shareInfo.setUrl(url);
		shareInfo.setWebUrl(url);
		shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);

		List<CustomerPlatform> customerPlatform = new ArrayList<CustomerPlatform>();
		CustomerPlatform customerPlatForm = new CustomerPlatform();
		customerPlatForm.setCustomerLogo("logo_code");
		customerPlatForm.setCustomerName("二维码");
		customerPlatForm
				.setCustomerListener(new QrCodeClickListener3(context));
		customerPlatform.add(customerPlatForm);
		shareInfo.setPlatforms(customerPlatform);

		shareInfo.setHasButton(false);
		shareInfo.setHasTopTitle(true);
		ShareTo.showOnekeyshare(shareInfo);
	}

	public static TextView getHintView(MerchandiseDetailsActivity1 context) {
		return context.hintView;
	}

	public static void setProduct(MerchandiseDetailsActivity1 context,
			Product product) {
		context.product = product;
	}

	public static int getProductId(MerchandiseDetailsActivity1 context) {
		return context.productId;
	}

	public static LinearLayout getEvaluateLayout(MerchandiseDetailsActivity1 context) {
		return context.evaluateLayout;
	}

	public static TextView getEvaluateCountView(MerchandiseDetailsActivity1 context) {
		return context.evaluateCountView;
	}

	public static TextView getSellerView(MerchandiseDetailsActivity1 context) {
		return context.sellerView;
	}

	public static CircleImageView getAvatarView(MerchandiseDetailsActivity1 context) {
		return context.avatarView;
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		// Views are bound before the tasks start because the tasks' results are written into these
		// views.
		productId = getIntent().getIntExtra("ProductID", -1);
		dataStore = SharedParams.getInstance(this);

		salesCountView = (TextView) findViewById(R.id.tv_detail_sales_count);
		stockCountView = (TextView) findViewById(R.id.tv_stock_count);
		productNameView = (TextView) findViewById(R.id.tv_product_name);
		priceView = (TextView) findViewById(R.id.tv_detail_price);
		titleView = (TextView) findViewById(R.id.tv_title);
		descriptionView = (TextView) findViewById(R.id.tv_description);
		hintView = (TextView) findViewById(R.id.tv_hint);
		evaluateCountView = (TextView) findViewById(R.id.tv_evaluate_count);
		ratingView = (TextView) findViewById(R.id.tv_positive_rating);
		sellerView = (TextView) findViewById(R.id.tv_seller);
		evaluateLayout = (LinearLayout) findViewById(R.id.layout_evaluate);
		avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
		bannerLayout = (AdvertisementLayout) findViewById(R.id.layout_detail_banner);

		// With no valid product id the product is never loaded, so product stays null and buy-now
		// stays inert.
		if (productId != -1)
			new LoadProductTask(MerchandiseDetailsActivity1.this, null).execute(productId);

		// 初始化SharedSDK
		ShareSDK.initSDK(this);

		// The share panel must exist before any click on the share button can show it.
		createLoadingDialog();

		new CartCountTask2(MerchandiseDetailsActivity1.this, null).execute();// 获取当前购物车数量
		new LoadEvaluationTask(MerchandiseDetailsActivity1.this, null).execute("好评");
	}

	/**
	 * The panel can be closed with the back key or by touching outside it.
	 */
	public void createLoadingDialog() {
		loadingDialog = new BottomAnimDialog(this, R.style.MyDialog);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * Reloads the cart count only when the returning screen reports result code 1; the cart screen
	 * is started with request code 1, but this switch reads the result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 1:
			new CartCountTask2(MerchandiseDetailsActivity1.this, null).execute();// 获取当前购物车数量
			break; 
		}
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.ib_shopping_cart:
			// With no current user the login screen opens and the method returns, so the cart
			// screen is not started.
			if (AppConfig.currentUser == null) {
				launchActivity(
						getApplicationContext(),
						LoginActivity.class);
				return;
			}
			Intent intent = new Intent(this, ShoppingCarActivity.class);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			break;
		case R.id.ll_evaluate_all:
		case R.id.layout_evaluate:
			Bundle myBundle = new Bundle();
			myBundle.putInt("ProductID", productId);
			this.launchActivityWithBundle(
					MerchandiseDetailsActivity1.this,
					EvaluateListActivity.class, myBundle);
			break;
		case R.id.btn_chat:
			// A stored value of -1 means no logged-in user, which sends the user to login instead
			// of chat.
			int userId = AppUtils.getIntValue(this, "userID");
			if (userId == -1)
				startActivity(new Intent(this, LoginActivity.class));
			else {
				this.userId = userId;
				// 端点记录进度dialog是否已显示过
				preferences = getSharedPreferences("progressDialog",
						Context.MODE_PRIVATE);
				// The flag defaults to true, so only the first chat tap on this device shows the
				// progress dialog; it is committed as false before the dialog appears.
				boolean showProgressDialog = preferences.getBoolean(
						"progressDialog", true);
				if (showProgressDialog) {
					// 记录已显示，下次启动时不再显示
					preferencesEditor = preferences.edit();
					preferencesEditor.putBoolean("progressDialog", false);
					preferencesEditor.commit();
					// 显示progressDialog
					progressDialog.setMessage("正在联系客服···");
					progressDialog.show();
					// 延时后无论是否成功，关闭进度条
					new Thread(new DismissDelayTask(
							MerchandiseDetailsActivity1.this)).start();
					new ChatLoginTask2(MerchandiseDetailsActivity1.this).execute();
				} else {
					// Later taps start the chat login directly, with no progress dialog.
					new ChatLoginTask2(MerchandiseDetailsActivity1.this).execute();
				}

			} 
			break;
		case R.id.btn_buy_now:
			if (AppConfig.currentUser == null) {
				launchActivity(
						getApplicationContext(),
						LoginActivity.class);
				return;
			}
			if (product == null)
				break;
			intent = new Intent(this, ConfirmOrderActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			// product is dereferenced here, so this button does nothing until the load task has set
			// it; it is stored after the order screen is launched.
			product.setRequireQty(1);
			dataStore.putObject("product", product);
			break;
		case R.id.layout_shopping_cart:
			if (AppConfig.currentUser == null) {
				launchActivity(
						getApplicationContext(),
						LoginActivity.class);
				return;
			}
			// Adding to the cart needs a logged-in user but no argument; the task reads what it
			// needs from the activity.
			new AddToCartTask2(MerchandiseDetailsActivity1.this, null).execute();
			break;
		case R.id.layout_to_menu:
			Intent goToMenu = new Intent(this, MenuListActivity.class);
			goToMenu.putExtra("ProductID", productId);
			startActivity(goToMenu);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			break;
		case R.id.layout_collect:
			if (AppConfig.currentUser == null) {
				launchActivity(
						getApplicationContext(),
						LoginActivity.class);
				return;
			}
			// Favoriting is skipped silently when the intent carried no product id.
			if (productId != -1)
				new FavoriteTask2(MerchandiseDetailsActivity1.this, null).execute(productId);
			break;
		case R.id.layout_share:
			loadingDialog.show();
			break;
		case R.id.ll_wechat_moments:
			// The share cases differ only in the platform name; link, content text and image URL
			// are fixed, and no local image path is given.
			shareToPlatform("WechatMoments",
					MerchandiseDetailsActivity1.this,"http://www.shop.example/m/", "测试", null,"http://www.shop.example/dest/src/slice/block/logo.png");
			break;
		case R.id.ll_wechat:
			shareToPlatform("Wechat", MerchandiseDetailsActivity1.this,
					"http://www.shop.example/m/", "测试", null,"http://www.shop.example/dest/src/slice/block/logo.png");
			break;
		case R.id.ll_qzone:
			shareToPlatform("QZone", MerchandiseDetailsActivity1.this,
					"http://www.shop.example/m/", "测试", null,"http://www.shop.example/dest/src/slice/block/logo.png");
			break;
		case R.id.ll_weibo_tencent:
			shareToPlatform("TencentWeibo",
					MerchandiseDetailsActivity1.this, "http://www.shop.example/m/", "测试", null,"http://www.shop.example/dest/src/slice/block/logo.png");
			break;
		case R.id.ll_weibo_sina:
			shareToPlatform("SinaWeibo", MerchandiseDetailsActivity1.this,
					"http://www.shop.example/m/", "测试", null,"http://www.shop.example/dest/src/slice/block/logo.png");
			break;
		case R.id.ll_qq:
			shareToPlatform("QQ", MerchandiseDetailsActivity1.this,
					"http://www.shop.example/m/", "测试", null,"http://www.shop.example/dest/src/slice/block/logo.png");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because initView looks up every view by id.
		setContentView(R.layout.activity_merchandise_details2);

		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page statistics are started in onResume and ended in onPause under the same simple class
		// name.
		PageStatisticsHelper.onPageEnd(MerchandiseDetailsActivity.class
				.getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart(MerchandiseDetailsActivity.class
				.getSimpleName());
	}

}
