/*
 * Shows one product, taken by id from the launching intent. initViews starts ProductLoadTask along
 * with tasks for the cart count, recommended menus and product link. bindProduct, reached through
 * showProduct, fills the views and stores the stock, name, description and image URL that buying
 * and sharing read later. Static accessors let outside code holding the instance read and set
 * private state such as the page number, loaded flag, share paths and product. onClick_Event
 * requires a logged-in user for favorites, buying, the cart, adding to the cart and customer
 * service, and sends the share buttons through a bottom dialog to share().
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.aiitec.app.ui.AdvertisementLayout;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Image;
import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.widgets.BorderScrollView;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.LoadMoreListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddToCartTask;
import unnamed.AlphaToggleTask;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BottomAnimDialog;
import unnamed.CartCountTask;
import unnamed.ChatLoginTask;
import unnamed.EncryptParamsTask;
import unnamed.FavoriteTask;
import unnamed.MenuListLoadTask2;
import unnamed.MerchandiseRecommendAdapter;
import unnamed.PagingListener;
import unnamed.PageStatisticsHelper;
import unnamed.ProductLinkTask;
import unnamed.ProductLoadTask;
import unnamed.QrCodeClickListener2;
import unnamed.ScalePageTransformer;
import unnamed.SharedParams;
import unnamed.ToastUtils;

public class MerchandiseDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener
{

	private TextView salesCountView;
	private TextView stockView;
	private TextView productNameView;
	private TextView priceView;
	private TextView freeShippingView;
	private TextView descriptionView;
	private LoadMoreListView listView;
	private List<MenuIndex> menuList;
	private MerchandiseRecommendAdapter adapter;
	private DisplayImageOptions imageOptions;
	private CircleImageView sellerAvatar;
	private int productId;
	private TextView titleAbstractView;
	private AdvertisementLayout adLayout;
	private String shareContent;
	private String shareIconPath;
	private String shareImagePath;
	private String shareUrl = "";
	private BottomAnimDialog shareDialog;
	private BorderScrollView scrollView;
	/**
	 * Paging state for the recommended menus, set from outside through setPageNumber.
	 */
	private int pageNumber = 1;
	private boolean loaded = false;
	private String productName = "";
	private String shareDescription;
	private ImageView favoriteButton;
	/**
	 * Stock from the last bound product. It is 0 until bindProduct runs, so buying or adding to
	 * the cart before that shows the stock toast instead.
	 */
	private int stock;
	private String imageUrl;
	private ImageView serviceButton;
	private SharedParams cartHelper;
	private Product product;
	private TextView cartCountView;
	private int serviceUserId;
	private ImageView cartButton;
	private ImageView shareButton;
	private ImageView backButton;
	private SpringSystem popupManager;

	public static DisplayImageOptions getImageOptions(MerchandiseDetailsActivity instance)
	{
		return instance.imageOptions;
	}

	// Toggles the animated value between 0 and 1 to play the press animation on the view
	private void animateButton(final View target)
	{
		// Each call creates a new SpringSystem and spring and attaches a ScalePageTransformer
		// built for target.
		popupManager =SpringSystem.create();
		Spring animatedValue = popupManager.createSpring();
		animatedValue.setSpringConfig(AppConfig.defaultSpringConfig);
		final ScalePageTransformer scaleAnimation = new ScalePageTransformer(this,target);
		animatedValue.addListener(scaleAnimation);
		final Runnable animTask = new AlphaToggleTask(MerchandiseDetailsActivity.this, animatedValue);
		// The end value is set opposite to the current value, and AlphaToggleTask is posted 50 ms
		// later on a Handler for the calling thread's looper.
		if (animatedValue.getCurrentValue() == 0)
		{
			animatedValue.setEndValue(1);
			new Handler().postDelayed(animTask, 50);
		} else
		{
			animatedValue.setEndValue(0);
			new Handler().postDelayed(animTask, 50);
		}
	}

	private void bindProduct(Product product)
	{
		// The description and stock are kept in fields because share() and the buy and add-to-cart
		// checks read them after binding.
		shareDescription = product.getTitleAbstract();
		stock = product.getCount();
		salesCountView.setText(product.getSalesCount() + "");
		stockView.setText(product.getCount() + "");
		productNameView.setText(product.getProductName());
		// The price is shown after a yuan sign, so a price of 12.5 displays as ¥ 12.5.
		priceView.setText("¥ " + product.getPrice());
		titleAbstractView.setText(product.getTitleAbstract());
		// Free shipping is shown only for the exact strings 0 and 0.00, so an express charge of
		// 0.0 hides it.
		if (product.getExpressCharge().equals("0") || product.getExpressCharge().equals("0.00"))
		{
			freeShippingView.setVisibility(View.VISIBLE);
		} else
		{
			freeShippingView.setVisibility(View.GONE);
		}
		descriptionView.setText(product.getAppdescription());
		productName = product.getProductName();
		List<String> ads = new ArrayList<String>();
		// Null or empty image URLs are skipped: three images with one empty URL give two carousel
		// entries.
		if (product.getImageList() != null)
		{
			List<Image> remoteAds = product.getImageList();
			for (int i = 0; i < remoteAds.size(); i++)
			{
				if(remoteAds.get(i).getImageUrl()!=null&&!remoteAds.get(i).getImageUrl().equals("")){
					ads.add(AppUtils.toImageUrl(remoteAds.get(i).getImageUrl()));
				}
			}
		}
		imageUrl = AppUtils.toImageUrl(product.getImageURL());
		// ads.size() is passed as the count so that it matches the filtered list.
		adLayout.setAdvertisements(ads.size(), 5, true, ads, 0.7499999999999999, null, R.drawable.holder_large);
	}

	/**
	 * These static accessors let code holding the instance update its paging, share and load state
	 * and bind a loaded product.
	 */
	public static void setPageNumber(MerchandiseDetailsActivity instance, int number)
	{
		instance.pageNumber=number;
	}
	
	public static void showProduct(MerchandiseDetailsActivity instance, Product product)
	{
		instance.bindProduct(product);
	}
	
	public static void setShareUrl(MerchandiseDetailsActivity instance, String url)
	{
		instance.shareUrl = url;
	}
	
	public static void setLoaded(MerchandiseDetailsActivity instance, boolean loaded)
	{
		instance.loaded = loaded;
	}

	private void share(String platformName, Context context, String title, String url, String description,
			String imagePath, String imageUrl)
	{
		// The bottom share dialog is closed before the share sheet opens.
		shareDialog.dismiss();
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setAppName("食潮汇");
		shareInfo.setCode("");
		shareInfo.setContent(description);
		shareInfo.setIconId(R.drawable.oks_share_logo);
		shareInfo.setContext(context);
		shareInfo.setImgPath(imagePath);
		shareInfo.setImgUrl(imageUrl);
		shareInfo.setPlatform(platformName);
		shareInfo.setShareTitle(title);
		shareInfo.setSilent(false);
		shareInfo.setUrl(url);
		shareInfo.setWebUrl(url);
		shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);
		// One custom entry is added to the share sheet, and its clicks go to QrCodeClickListener2.
		List<CustomerPlatform> platforms = new ArrayList<CustomerPlatform>();
		CustomerPlatform platform1 = new CustomerPlatform();
		platform1.setCustomerLogo("logo_code");
		platform1.setCustomerName("二维码");
		platform1.setCustomerListener(new QrCodeClickListener2(this, context));
		platforms.add(platform1);
		shareInfo.setPlatforms(platforms);
		shareInfo.setHasButton(false);
		shareInfo.setHasTopTitle(true);
		ShareTo.showOnekeyshare(shareInfo);
	}

	public static int getServiceUserId(MerchandiseDetailsActivity instance)
	{
		return instance.serviceUserId;
	}
	
	public static void setProduct(MerchandiseDetailsActivity instance, Product product)
	{
		instance.product = product;
	}
	
	public static void setShareContent(MerchandiseDetailsActivity instance,String content)
	{
		instance.shareContent = content;
	}
	
	public static int getProductId(MerchandiseDetailsActivity instance)
	{
		return instance.productId;
	}

	public static void setShareIconPath(MerchandiseDetailsActivity instance,String path)
	{
		instance.shareIconPath=path;
	}
	
	public static TextView getCartCountView(MerchandiseDetailsActivity instance)
	{
		return instance.cartCountView;
	}
	
	public static void setShareImagePath(MerchandiseDetailsActivity instance,String path)
	{
		instance.shareImagePath=path;
	}
	
	public static boolean isLoaded(MerchandiseDetailsActivity instance)
	{
		return instance.loaded;
	}
	
	public static String getShareContent(MerchandiseDetailsActivity instance)
	{
		return instance.shareContent;
	}
	
	public static String getShareIconPath(MerchandiseDetailsActivity instance)
	{
		return instance.shareIconPath;
	}
	
	public static String getShareImagePath(MerchandiseDetailsActivity instance)
	{
		return instance.shareImagePath;
	}
	
	private void initImageViews()
	{
		favoriteButton = (ImageView) findViewById(R.id.favoriteButton);
		serviceButton = (ImageView) findViewById(R.id.serviceButton);
		cartButton = (ImageView) findViewById(R.id.cartButton);
		shareButton = (ImageView) findViewById(R.id.shareButton);
		backButton = (ImageView) findViewById(R.id.backButton);
	}
	public static int getPageNumber(MerchandiseDetailsActivity instance)
	{
		return instance.pageNumber;
	}
	private void initViews()
	{
		// The value is -1 when the extra is missing, and then no ProductLoadTask is started.
		productId = getIntent().getIntExtra("ProductID", -1);
		cartHelper = SharedParams.getInstance(this);
		menuList = new ArrayList<MenuIndex>();
		adapter = new MerchandiseRecommendAdapter(this, menuList, this);
		scrollView = (BorderScrollView) findViewById(R.id.scrollView);
		salesCountView = (TextView) findViewById(R.id.salesCountView);
		stockView = (TextView) findViewById(R.id.stockView);
		productNameView = (TextView) findViewById(R.id.productNameView);
		priceView = (TextView) findViewById(R.id.priceView);
		freeShippingView = (TextView) findViewById(R.id.freeShippingView);
		descriptionView = (TextView) findViewById(R.id.descriptionView);
		cartCountView = (TextView) findViewById(R.id.cartCountView);
		titleAbstractView = (TextView) findViewById(R.id.titleAbstractView);
		listView = (LoadMoreListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		sellerAvatar = (CircleImageView) findViewById(R.id.sellerAvatar);
		adLayout = (AdvertisementLayout) findViewById(R.id.adLayout);
		imageOptions = AppUtils.getImageOptions();
		if (productId != -1)
		{
			new ProductLoadTask(this, null).execute(productId);
		}
		// ShareSDK is initialised during onCreate, before any click can reach share().
		ShareSDK.initSDK(this);
		// This call creates shareDialog, which the share button and share() both use, so it must
		// run before any click.
		initProgressDialog();
		new CartCountTask(this, null).execute();
		new MenuListLoadTask2(this, null).execute();
		new ProductLinkTask(this, null).execute();
		// Reaching a border of the scroll view goes to PagingListener, which is given this
		// activity.
		scrollView.setOnBorderListener(new PagingListener(this));
		initImageViews();
	}
	
	public static List getMenuList(MerchandiseDetailsActivity instance)
	{
		return instance.menuList;
	}
	
	public static MerchandiseRecommendAdapter getAdapter(MerchandiseDetailsActivity instance)
	{
		return instance.adapter;
	}
	
	public static LoadMoreListView getListView(MerchandiseDetailsActivity instance)
	{
		return  instance.listView;
	}
	/**
	 * Running total for adjustListHeight, reset at each call.
	 */
	int listHeight=0;
	// Sizes the list to show every menu row: a fixed row height per item plus the dividers
	public void adjustListHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
			return;
		listHeight = 0;
		for (int i = 0; i < menuList.size(); i++) {
			// Each row is (screenWidth minus 30dp in px) / 5 * 4; with a width of 1080 and 30dp
			// = 90px, that is 792px per row.
			listHeight = (int) (listHeight + (AppConfig.screenWidth - AppUtils.dpToPx(30.0F)) / 5.0 * 4.0);
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Rows are counted from menuList while dividers use the adapter's count: 3 rows of 792 px
		// with 2 px dividers give 2376 + 2 * 2 = 2380.
		int height = listHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		params.height = height;
		listView.setLayoutParams(params);
	}
	public void initProgressDialog()
	{
		// The dialog can be cancelled by back and by touches outside, so the user can leave it
		// without choosing a platform.
		shareDialog = new BottomAnimDialog(this, R.style.BottomAnimDialog);
		shareDialog.setCancelable(true);
		shareDialog.setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2)
	{
		super.onActivityResult(arg0, arg1, arg2);
		// The switch tests the result code, not the request code. A result of 1 starts a fresh
		// CartCountTask to refresh the cart count.
		switch (arg1)
		{
		case 1:
			new CartCountTask(this, null).execute();
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick_Event(View view)
	{
		super.onClick_Event(view);
		switch (view.getId())
		{
		case R.id.backButton:
			// Back plays the press animation and then leaves the screen at once.
			animateButton(backButton);
			onBackPressed();
			break;
		case R.id.favoriteButton:
			animateButton(favoriteButton);
			if (AppConfig.currentUser == null)
			{
				launchActivity(getApplicationContext(), LoginActivity.class);
				return;
			}
			// Favorites need both a logged-in user and a known product id.
			if(productId!=-1){
				new FavoriteTask(this, null).execute(productId);
			}
			break;
		case R.id.buyButton:
			// Buying needs the product set through setProduct, a logged-in user and a stock of at
			// least one.
			if(product!=null){
				if (AppConfig.currentUser == null)
				{
					launchActivity(getApplicationContext(), LoginActivity.class);
					return;
				}
				if(stock>=1){
					startActivity(new Intent(this, ConfirmOrderActivity.class));
					this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
					// The quantity is fixed at one and the product is stored in SharedParams under
					// product. This happens before the click handler returns, so before
					// ConfirmOrderActivity is created on the main thread.
					product.setRequireQty(1);
					cartHelper.put("product", product);
					break;
				}
				// Reached only when the stock is below one, since the stocked path breaks after
				// storing the product.
				ToastUtils.showToast(this, "库存不足");
			}
			break;
		case R.id.cartButton:
			animateButton(cartButton);
			animateButton(cartCountView);
			if (AppConfig.currentUser == null)
			{
				launchActivity(getApplicationContext(), LoginActivity.class);
				return;
			}
			// The request code is 1, but onActivityResult checks the result code.
			startActivityForResult(new Intent(this, ShoppingCarActivity.class),1);
			this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			break;
		case R.id.addToCartButton:
			if (AppConfig.currentUser == null)
			{
				launchActivity(getApplicationContext(), LoginActivity.class);
				return;
			}
			if(stock>=1){
				// The request JSON embeds productId by concatenation. It goes to
				// EncryptParamsTask, and AddToCartTask is started next.
				String json="{\"token\":\"YOUR_CLIENT_TOKEN\",\"data\":[{\"LinkUserId\":3730,\"LinkProductId\":"+productId+"}]}";
				new EncryptParamsTask(this, null).execute(json);
				new AddToCartTask(this, null).execute();
				break;
			}
			ToastUtils.showToast(this, "库存不足");
			
			break;
		case R.id.shareButton:
			animateButton(shareButton);
			// This only opens the dialog; the platform buttons below do the sharing.
			shareDialog.show();
			break;
		case R.id.wecharButton:
			// Each platform case passes the product name as title, shareUrl (empty until
			// setShareUrl runs), the title abstract as description, no local image path and the
			// product image URL.
			share("Wechat", this, productName, shareUrl, shareDescription, null, imageUrl);
			break;
		case R.id.memontsButton:
			share("WechatMoments", this, productName, shareUrl, shareDescription, null, imageUrl);
			break;
		case R.id.qzoneButton:
			share("QZone", this, productName, shareUrl, shareDescription, null, imageUrl);
			break;
		case R.id.sinaButton:
			share("SinaWeibo", this, productName, shareUrl, shareDescription, null, imageUrl);
			break;
		case R.id.tencentButton:
			share("TencentWeibo", this, productName, shareUrl, shareDescription, null, imageUrl);
			break;
		case R.id.QQButton:
			share("QQ", this, productName, shareUrl, shareDescription, null, imageUrl);
			break;
		case R.id.serviceButton:
			animateButton(serviceButton);
			if (AppConfig.currentUser == null)
			{
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
			// The user id is stored where getServiceUserId can read it before ChatLoginTask
			// starts.
			serviceUserId = AppConfig.currentUser.getUserID();
			progressDialog.setMessage("正在联系客服···");
			progressDialog.show();
			new ChatLoginTask(this).execute();
			break;
		case R.id.commentsLayout:
			 Bundle extras = new Bundle();
			 // EvaluateListActivity receives the product id in a bundle.
			 extras.putInt("ProductID", productId);
			 this.launchActivityWithBundle(this, EvaluateListActivity.class,extras); 
			break;
		case R.id.viewMenus:
			Intent intent = new Intent(this, MenuListActivity.class);
			// MenuListActivity switches to its product mode when ProductID is not -1, so this
			// lists the menus tied to this product.
			intent.putExtra("ProductID", productId);
			startActivity(intent);
			this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		Intent intent = new Intent(this, MenuDetailsActivity.class);
		// Unlike in the pull-to-refresh menu list, position is used directly as the index into
		// menuList.
		intent.putExtra("MenuID", menuList.get(position).getId());
		startActivity(intent);
		this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		PageStatisticsHelper.onPageEnd("MerchandiseDetailsActivity");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		PageStatisticsHelper.onPageStart("MerchandiseDetailsActivity");
	}

	
}
