/*
 * Shows one order, fetched by the code passed in the intent, and lets the user act on it by
 * status, pay for it, share a product and reach customer service. onCreate inflates the layout,
 * and initData binds views, registers with WeChat, starts FetchOrderTask and FetchProductTask, and
 * registers a pay-status receiver. The static accessors expose this screen's fields to outside
 * helpers and let them call back into bindOrder, showConfirmDialog, showPayDialog and startAlipay.
 * bindOrder fills the form and, by order status, picks the status text and what the bottom buttons
 * say and do. The receiver is unregistered in finish.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.model.OrderProduct;
import com.cytavan.tastefashion.model.Product;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import unnamed.AlipayPayClickListener;
import unnamed.AlipayPayRunnable;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BottomAnimDialog;
import unnamed.CacheHelper;
import unnamed.CancelDialogClickListener;
import unnamed.CancelOrderClickListener;
import unnamed.DialogCloseClickListener;
import unnamed.EvaluateClickListener;
import unnamed.FetchOrderTask;
import unnamed.FetchProductTask;
import unnamed.HuanxinLoginTask;
import unnamed.LogisticsClickListener;
import unnamed.OrderActionClickListener;
import unnamed.OrderProductAdapter;
import unnamed.PayParamsClickListener;
import unnamed.PayStatusReceiver;
import unnamed.PaymentResultHandler;
import unnamed.QrCodeClickListener4;
import unnamed.ReceiveGoodsClickListener;
import unnamed.WechatPayClickListener;

public class OrderDetailActivity extends BaseActivity {

    private Button primaryButton;
    private Button secondaryButton;
    private Button completeButton;
    private List<OrderProduct> orderProducts;
    private OrderProductAdapter productAdapter;
    private NoScrollListView productList;
    private DisplayImageOptions imageOptions;
    private EditText mobileInput;
    private EditText addressInput;
    private EditText orderCodeInput;
    private EditText genDateInput;
    private EditText payDateInput;
    private EditText expressCompanyInput;
    private EditText expressIdInput;
    private EditText receiverInput;
    private TextView totalText;
    private TextView countText;
    private TextView phoneText;
    private TextView statusText;
    private TextView payTypeText;
    private TextView extraInfoView;
    private String orderCode;
    /**
     * Mode read from the "module" extra, or -1 when the extra is absent; exposed through
     * getModule.
     */
    private int module;
    /**
     * Created with the activity instance itself when the activity is constructed, before onCreate
     * runs, and exposed through getHandler.
     */
    private Handler handler = new PaymentResultHandler(this);
    private IWXAPI payClient;
    /**
     * Non-null only between its registration in initData and its unregistration in finish.
     */
    private PayStatusReceiver paySuccessReceiver;
    private String expressCompany;
    private CacheHelper shareManager;
    private BottomAnimDialog shareDialog;
    private Product product;
    private String shareUrl;
    private String shareImgUrl;
    /**
     * Set from AppUtils.getInt(this, "userID") when the live-service button is tapped, then
     * exposed through getUserId.
     */
    private int userId;

    // Accessors for the tasks, runnables and listeners that work on this screen.
    public static String getOrderCode(OrderDetailActivity activity) {
        return activity.orderCode;
    }

    public static String getExpressCompany(OrderDetailActivity activity) {
        return activity.expressCompany;
    }

    public static int getModule(OrderDetailActivity activity) {
        return activity.module;
    }

    public static int getUserId(OrderDetailActivity activity) {
        return activity.userId;
    }

    public static Handler getHandler(OrderDetailActivity activity) {
        return activity.handler;
    }

    public static DisplayImageOptions getImageOptions(OrderDetailActivity activity) {
        return activity.imageOptions;
    }

    public static IWXAPI getPayClient(OrderDetailActivity activity) {
        return activity.payClient;
    }

    public static CacheHelper getShareManager(OrderDetailActivity activity) {
        return activity.shareManager;
    }

    public static Product getProduct(OrderDetailActivity activity) {
        return activity.product;
    }

    public static void setProduct(OrderDetailActivity activity, Product product) {
        activity.product = product;
    }

    public static void setShareUrl(OrderDetailActivity activity, String shareUrl) {
        activity.shareUrl = shareUrl;
    }

    public static void setShareImgUrl(OrderDetailActivity activity, String shareImgUrl) {
        activity.shareImgUrl = shareImgUrl;
    }

    public static void bindOrder(OrderDetailActivity activity, Order order) {
        activity.bindOrder(order);
    }

    /**
     * These static forwarders give outside helpers a way to reach the private dialog builders.
     * showPayMethodDialog maps to showPayDialog.
     */
    public static void showConfirmDialog(OrderDetailActivity activity, String orderNum, String content,
            String rightText, String leftText, int module) {
        activity.showConfirmDialog(orderNum, content, rightText, leftText, module);
    }

    public static void showPayMethodDialog(OrderDetailActivity activity, String orderNum) {
        activity.showPayDialog(orderNum);
    }

    /** Starts the Alipay payment of the signed order string off the main thread. */
    public static void startWorker(OrderDetailActivity activity, String payInfo) {
        activity.startAlipay(payInfo);
    }

    private void initData() {
        shareManager = CacheHelper.getInstance(this);
        // The WeChat API object is created with a null app id and then registered with
        // AppConfig.wechatAppId, before anything else uses payClient.
        payClient = WXAPIFactory.createWXAPI(OrderDetailActivity.this, null);
        payClient.registerApp(AppConfig.wechatAppId);
        setTitleText("订单详情");
        // getStringExtra yields null when no "orderCode" extra was passed, and that null is what
        // FetchOrderTask then receives.
        orderCode = getIntent().getStringExtra("orderCode");
        module = getIntent().getIntExtra("module", -1);
        orderProducts = new ArrayList<OrderProduct>();
        // The adapter wraps the still-empty orderProducts list, which bindOrder later fills in
        // place.
        productAdapter = new OrderProductAdapter(this, orderProducts, this);
        imageOptions = AppUtils.getImageOptions();
        // These lookups depend on the layout that onCreate sets before calling initData.
        productList = (NoScrollListView) findViewById(R.id.product_list);
        totalText = (TextView) findViewById(R.id.note);
        countText = (TextView) findViewById(R.id.product_count);
        phoneText = (TextView) findViewById(R.id.consult_tel);
        statusText = (TextView) findViewById(R.id.order_status);
        payTypeText = (TextView) findViewById(R.id.pay_type);
        extraInfoView = (TextView) findViewById(R.id.bottom_text);
        completeButton = (Button) findViewById(R.id.evaluate);
        primaryButton = (Button) findViewById(R.id.primary);
        secondaryButton = (Button) findViewById(R.id.secondary);
        // shareButton is declared at the end of the class, which Java allows, since fields can be
        // used inside methods regardless of where they are declared.
        shareButton = (ImageButton) findViewById(R.id.share_button);


        mobileInput = (EditText) findViewById(R.id.mobile_input);
        receiverInput = (EditText) findViewById(R.id.receiver_content);
        addressInput = (EditText) findViewById(R.id.address);
        orderCodeInput = (EditText) findViewById(R.id.order_id);
        genDateInput = (EditText) findViewById(R.id.gen_time);
        payDateInput = (EditText) findViewById(R.id.pay_time);
        expressCompanyInput = (EditText) findViewById(R.id.express_company);
        expressIdInput = (EditText) findViewById(R.id.express_id);


        productList.setAdapter(productAdapter);
        shareButton.setImageResource(R.drawable.share_icon_white);

        // Both loads are started only here, once per activity; nothing in this class restarts
        // them.
        new FetchOrderTask(this, null).execute(orderCode);
        new FetchProductTask(this, null).execute();

        paySuccessReceiver = new PayStatusReceiver(this, null);
        // The receiver only hears broadcasts whose action is "payReceiver2". This registration
        // pairs with the unregister in finish.
        IntentFilter filter = new IntentFilter("payReceiver2");
        this.registerReceiver(paySuccessReceiver, filter);

        extraInfoView.setOnClickListener(new LogisticsClickListener(this));
        createLoadingDialog();
    }

    /**
     * Builds the bottom share picker that share_button shows; it closes on back or on a touch
     * outside it.
     */
    public void createLoadingDialog() {
        shareDialog = new BottomAnimDialog(this, R.style.DialogWindowStyle);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Closes the picker, then hands a single ShareInfo to ShareTo.showOnekeyshare. The url and the
     * web url both get websiteUrl, and every caller in this class passes a null imgPath, so only
     * the network image in imgUrl is used.
     */
    private void shareToPlatform(String platform, Context context, String shareTitle, String websiteUrl, String content, String imgPath, String imgUrl)
    {
        shareDialog.dismiss();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setAppName("食潮汇");
        shareInfo.setCode("");
        shareInfo.setContent(content);
        shareInfo.setIconId(R.drawable.ic_launcher);
        shareInfo.setContext(context);
        shareInfo.setImgPath(imgPath);//此功能-图片存在手机，分享图片用
        shareInfo.setImgUrl(imgUrl);//此功能-网络上图片，分享图片用
        shareInfo.setPlatform(platform);
        shareInfo.setShareTitle(shareTitle);
        shareInfo.setSilent(false);
        shareInfo.setUrl(websiteUrl);
        shareInfo.setWebUrl(websiteUrl);
        shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);

        List<CustomerPlatform> customerPlatforms = new ArrayList<CustomerPlatform>();
        //自定义平台---二维码分享
        CustomerPlatform plat = new CustomerPlatform();
        plat.setCustomerLogo("logo_code");//自定义平台图标使用本地图标：R.drawable.logo_code
        plat.setCustomerName("二维码");
        // The custom QR code entry's click goes to QrCodeClickListener4, which is given this
        // activity and the share context. It is the only entry placed in the custom platform list.
        plat.setCustomerListener(new QrCodeClickListener4(this, context));
        customerPlatforms.add(plat);

        //设置自定义平台
        shareInfo.setPlatforms(customerPlatforms);

        shareInfo.setHasButton(false);
        shareInfo.setHasTopTitle(true);
        ShareTo.showOnekeyshare(shareInfo);
    }

    private void showConfirmDialog(String orderNum, String content, String rightText, String leftText, int module) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_cancle, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog builds its own content on first
        // show, which would replace any view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        TextView contentView = (TextView) dialogView.findViewById(R.id.content);
        TextView leftTextView = (TextView) dialogView.findViewById(R.id.left);
        TextView rightTextView = (TextView) dialogView.findViewById(R.id.right);
        contentView.setText(content);
        rightTextView.setText(rightText);
        leftTextView.setText(leftText);
        leftTextView.setOnClickListener(new DialogCloseClickListener(this, dialog));
        // Only the right text runs the action, passing the dialog, module and orderNum to
        // OrderActionClickListener; the left text only closes the dialog.
        rightTextView.setOnClickListener(new OrderActionClickListener(this, dialog, module, orderNum));
    }

    // 在子线程中发起支付宝支付
    private void startAlipay(String payInfo) {
        // Each call starts a fresh thread, and nothing here keeps a reference to it or waits for
        // it.
        AlipayPayRunnable payRunnable = new AlipayPayRunnable(this, payInfo);
        new Thread(payRunnable).start();
    }

    // 选择支付方式
    private void showPayDialog(String orderNum) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        // Uses the same show-then-set-content order as showConfirmDialog, so the custom pay layout
        // replaces the default alert content.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout alipayLayout = (LinearLayout) dialogView.findViewById(R.id.alipay);
        LinearLayout wechatLayout = (LinearLayout) dialogView.findViewById(R.id.wechat_pay);
        LinearLayout cancelLayout = (LinearLayout) dialogView.findViewById(R.id.cancel);
        // Each payment option receives the dialog and orderNum, while cancel receives only the
        // dialog.
        alipayLayout.setOnClickListener(new AlipayPayClickListener(this, dialog, orderNum));
        wechatLayout.setOnClickListener(new WechatPayClickListener(this, dialog, orderNum));
        cancelLayout.setOnClickListener(new CancelDialogClickListener(this, dialog));
    }

    private void bindOrder(Order order) {
        this.expressCompany = order.getExpressCompany();
        // Appends to orderProducts rather than replacing it, then passes the same list back to the
        // adapter. Starting from the empty list made in initData, one bind leaves exactly the
        // order's lines.
        orderProducts.addAll(order.getOrderList());
        productAdapter.setProducts(orderProducts);
        mobileInput.setText(order.getMobilePhone());
        addressInput.setText(order.getAddress());
        orderCodeInput.setText(order.getOrderCode());
        receiverInput.setText(order.getReceiver());
        payDateInput.setText(order.getPayDate());
        genDateInput.setText(order.getGenOrderDate());
        expressCompanyInput.setText(order.getExpressCompany());
        expressIdInput.setText(order.getExpressID());
        // The total shows as "¥ " followed by the raw value of getTotal, so a total of 30 reads "¥
        // 30".
        totalText.setText("¥ " + order.getTotal());
        // The count is the number of order lines, not the summed quantities: two lines of three
        // items each show "2".
        countText.setText(order.getOrderList().size() + "");
        // Status picks the buttons. Status 1 (unpaid) wires cancel and pay. Statuses 2 to 5 hide
        // the secondary button and show the payment type. Status 3 adds confirm receipt and status
        // 4 adds evaluate. Status 5 hides the primary button and shows the complete button.
        // Statuses 3 to 5 also reveal the logistics text and its divider line. Any other value
        // leaves the layout untouched.
        switch (order.getStatus()) {
            case 1://未付款
                statusText.setText("未付款");
                primaryButton.setText("去付款");
                secondaryButton.setOnClickListener(new CancelOrderClickListener(this, order));
                primaryButton.setOnClickListener(new PayParamsClickListener(this, order));
                break;

            case 2://未发货
                secondaryButton.setVisibility(View.GONE);
                statusText.setText("卖家未发货");
                primaryButton.setText("提醒发货");
                payTypeText.setText(order.getPayType());
                break;

            case 3://已发货
                secondaryButton.setVisibility(View.GONE);
                statusText.setText("卖家已发货");
                primaryButton.setText("确认收货");
                payTypeText.setText(order.getPayType());
                // Revealing the logistics text makes the LogisticsClickListener attached in
                // initData reachable.
                extraInfoView.setVisibility(View.VISIBLE);
                findViewById(R.id.line).setVisibility(View.VISIBLE);
                primaryButton.setOnClickListener(new ReceiveGoodsClickListener(this, order));
                break;
            case 4:
                statusText.setText("已签收");
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setText("我要评价");
                payTypeText.setText(order.getPayType());
                extraInfoView.setVisibility(View.VISIBLE);
                findViewById(R.id.line).setVisibility(View.VISIBLE);
                primaryButton.setOnClickListener(new EvaluateClickListener(this, order));
                break;

            case 5:
                completeButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                statusText.setText("已完成");
                extraInfoView.setVisibility(View.VISIBLE);
                payTypeText.setText(order.getPayType());
                findViewById(R.id.line).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // unregisterReceiver throws on a receiver that is not registered, so the field is cleared
        // after the first call and a repeated finish skips this step.
        if(paySuccessReceiver != null)
        {
            this.unregisterReceiver(paySuccessReceiver);
            paySuccessReceiver = null;
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Like MyOrderActivity, this dispatches on resultCode. Code 1 finishes with result 2, code
        // 5 finishes with result 5, and code 2 only closes the progress dialog. Results 2 and 5
        // are the codes MyOrderActivity answers by reloading its pending and done tabs.
        switch (resultCode) {
            case 1:
                this.setResult(2);
                finish();
                // Calling overridePendingTransition right after finish sets the exit animation for
                // this close.
                this.overridePendingTransition(R.anim.slide_top_in, R.anim.slide_bottom_out);
                break;
            case 2:
                progressDialog.dismiss();
                break;

            case 5:
                this.setResult(5);
                finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick_Event(View view) {
        super.onClick_Event(view);
        switch (view.getId()) {
            case R.id.consult_tel_layout:
                // ACTION_DIAL opens the dialer prefilled with the phone text shown on screen; it
                // does not place the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneText.getText()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.iv_share:
                // Every share case reads from product, so these do nothing if the product task has
                // not finished yet.
                if (product == null) break;
                // Every share case passes the same product name, description, shareUrl and
                // shareImgUrl and differs only in the platform name string. shareUrl and
                // shareImgUrl stay null until their static setters are called.
                shareToPlatform("SinaWeibo", this, product.getProductName(), shareUrl,     product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.iv_share2:
                if (product == null) break;
                shareToPlatform("Wechat", this, product.getProductName(),  shareUrl,     product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.iv_share3:
                if (product == null) break;
                shareToPlatform("WechatMoments", this, product.getProductName(), shareUrl,     product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.iv_share4:
                if (product == null) break;
                shareToPlatform("QZone", this, product.getProductName(), shareUrl,     product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.iv_share5:
                if (product == null) break;
                shareToPlatform("TencentWeibo", this, product.getProductName(),  shareUrl,     product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.iv_share6:
                if (product == null) break;
                shareToPlatform("QQ", this, product.getProductName(),  shareUrl,     product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.share_button:
                shareDialog.show();
                break;
            case R.id.live:
                // userId is stored before the task starts, so it is readable through getUserId
                // while HuanxinLoginTask runs.
                userId = AppUtils.getInt(this, "userID");
                progressDialog.setMessage("正在联系客服···");
                progressDialog.show();
                new HuanxinLoginTask(this).execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initData();
    }


    /**
     * Assigned in initData, where it also gets the white share icon; a share_button click opens
     * the share picker.
     */
    private ImageButton shareButton;

}
