/*
 * Lets a signed-in user choose one of four payment methods for a single product read from the
 * shared preference store, then create or pay its order. initViews loads the product, opens the
 * WeChat API, shows price, quantity and total, and registers a broadcast receiver for the
 * "payReceiver" action. onClick_Event records the chosen payType and, on the pay button, checks
 * login and the product's online and delivery flags. With no orderId yet, submitPayInfo posts a
 * new order; once an orderId exists, submitOrder starts the task for the chosen method. The static
 * accessors let helper tasks, runnables and the handler read and update this screen's state, and
 * finish unregisters the receiver.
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
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.PayInfo;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.ReturnInfo;
import com.cytavan.tastefashion.model.Trade;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddProductRecommendTask;
import unnamed.AlipayRunnable;
import com.facebook.rebound.Spring;
import unnamed.AnimationToggleRunnable;
import com.facebook.rebound.SpringSystem;
import com.tencent.mm.sdk.openapi.IWXAPI;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DismissDialogListener;
import unnamed.LoadPayInfoTask;
import unnamed.OrderPaidCheckTask;
import unnamed.PageStatisticsHelper;
import unnamed.PayResultHandler2;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import unnamed.PaybuyScaleUpdater;
import unnamed.PaybuyStatusReceiver;
import unnamed.SharedParams;
import unnamed.SubmitPayTask;
import unnamed.ToastUtils;
import unnamed.WechatPrepayTask2;

public class PaybuyActivity extends BaseActivity {

    /**
     * Kept mutually exclusive by onClick_Event: each method row checks its own box and unchecks
     * the other three.
     */
    private CheckBox firstPayCheckBox, secondPayCheckBox, thirdPayCheckBox, deliveryCheckBox;

    private MyImageView productImageView;
    private TextView totalView, productNameView, priceView, quantityView, expressChargeView;
    // 点击支付方式时的动画
    private SpringSystem animatorFactory;

    /**
     * 0 means no method chosen yet, and the pay button then only shows a toast; the method rows
     * set it to 1 to 4.
     */
    private int payType = 0;

    private Product product;
    /**
     * An empty string marks that no order exists yet; the pay button compares against "" to choose
     * between creating an order and paying this one.
     */
    private String orderId = "";
    // 支付方式：1~3为在线支付；4：货到付款
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;
    private static final int PAY_CUP = 3;
    private static final int PAY_DELIVERY = 4;

    private IWXAPI activityHelper;

    /**
     * Price times quantity rounded to two decimals, set in initViews; it excludes the express
     * charge and stays 0 when no product was stored.
     */
    private float totalPrice;

    private PaybuyStatusReceiver payResultReceiver;

    /**
     * submitOrder sends returnInfos only while this flag is true and the list is non-empty.
     */
    private boolean submitReturnInfos = false;
    private List<ReturnInfo> returnInfos;

    private SharedParams preferenceStore;

    /**
     * Built during field initialisation, so it is bound to the thread that creates the activity;
     * getHandler hands it to other code.
     */
    private Handler handler = new PayResultHandler2(this);

    private DisplayImageOptions imageOptions;

    // Accessors for the tasks and runnables that work on this screen.
    public static String getOrderId(PaybuyActivity activity) {
        return activity.orderId;
    }

    public static void setOrderId(PaybuyActivity activity, String orderId) {
        // Once this holds an order id, the pay button pays that order instead of creating another.
        activity.orderId = orderId;
    }

    public static Product getProduct(PaybuyActivity activity) {
        return activity.product;
    }

    public static float getTotalPrice(PaybuyActivity activity) {
        return activity.totalPrice;
    }

    public static SharedParams getPreferenceStore(PaybuyActivity activity) {
        return activity.preferenceStore;
    }

    public static IWXAPI getActivityHelper(PaybuyActivity activity) {
        return activity.activityHelper;
    }

    public static Handler getHandler(PaybuyActivity activity) {
        return activity.handler;
    }

    public static List<ReturnInfo> getReturnInfos(PaybuyActivity activity) {
        return activity.returnInfos;
    }

    public static void setSubmitReturnInfos(PaybuyActivity activity, boolean submit) {
        activity.submitReturnInfos = submit;
    }

    /** Pays for the existing order orderId with the chosen payment type. */
    public static void submitOrderFor(PaybuyActivity activity, String orderId) {
        activity.submitOrder(orderId);
    }

    /** Starts the Alipay payment of the signed order string off the main thread. */
    public static void startAlipay(PaybuyActivity activity, String payInfo) {
        activity.startBackgroundTask(payInfo);
    }

    /**
     * 提交订单信息
     *
     */
    private void submitPayInfo() {
        // Expects an address saved under "payAdress" and a product loaded in initViews; neither is
        // null-checked here.
        Adress adress = (Adress) preferenceStore.getObject("payAdress");

        // The order carries exactly one Trade: the current product with its required quantity.
        List<Trade> trades = new ArrayList<Trade>();
        Trade t1 = new Trade();
        t1.setProductID(product.getProductId());
        t1.setQty(product.getRequireQty());
        trades.add(t1);

        PayInfo payInfos = new PayInfo();
        payInfos.setUserID(AppConfig.currentUser.getUserID());
        payInfos.setPdlist(trades);
        payInfos.setMobilePhone(adress.getMobilePhone());
        payInfos.setReceiver(adress.getReceiver());
        payInfos.setAddress(adress.getAddress());

        // The PayInfo is serialised with fastjson and passed as SubmitPayTask's only argument.
        String postData = JSON.toJSONString(payInfos);
        new SubmitPayTask(this,null).execute(new String[] { postData });
    }

    /**
     * 提示商品不支持所选支付方式
     *
     * @param productName
     * @param warningType 0：不支持在线支付；1：不支持货到付款
     */
    private void showPayWarning(String productName, int warningType) {
        // The dialog is shown before its window content is replaced, because AlertDialog builds
        // its own content when first shown and would otherwise overwrite the custom layout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_delivery_discount, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout clickLayer = (LinearLayout) dialog.findViewById(R.id.clickLayer);
        TextView nameView = (TextView) dialog.findViewById(R.id.productName);
        TextView deliveryWarning = (TextView) dialog.findViewById(R.id.description);
        // The product name is wrapped in Chinese quotation marks.
        nameView.setText("“" + productName + "”");

        // A warningType other than 0 or 1 leaves the description text as the layout defines it.
        switch (warningType) {
        case 0:
            deliveryWarning.setText("不支持在线支付，请修改支付方式！");
            break;
        case 1:
            deliveryWarning.setText("不支持货到付款，请修改支付方式！");
            break;
        }
        // Tapping the click layer closes the dialog; a touch outside it also cancels it.
        clickLayer.setOnClickListener(new DismissDialogListener(this,dialog));
    }

    /**
     * 初始化参数
     *
     */
    @SuppressLint("NewApi")
    private void initViews() {
        // Called from onCreate after setContentView, since every lookup below needs the inflated
        // layout; the store must exist before the product is read from it.
        preferenceStore = SharedParams.getInstance(this);

        returnInfos = new ArrayList<ReturnInfo>();

        // The app is registered with its WeChat app id here, before any WeChat payment can start.
        activityHelper = WXAPIFactory.createWXAPI(this,null);
        activityHelper.registerApp(AppConfig.wechatAppId);

        // setLayerType needs API 11, which is why this method suppresses the NewApi lint check.
        findViewById(R.id.view_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line3).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line4).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        setTitleText("支付方式");

        firstPayCheckBox = (CheckBox) findViewById(R.id.firstPayCheckBox);
        secondPayCheckBox = (CheckBox) findViewById(R.id.secondPayCheckBox);
        thirdPayCheckBox = (CheckBox) findViewById(R.id.thirdPayCheckBox);
        deliveryCheckBox = (CheckBox) findViewById(R.id.deliveryCheckBox);

        totalView = (TextView) findViewById(R.id.total);
        productNameView = (TextView) findViewById(R.id.productName);
        priceView = (TextView) findViewById(R.id.orderPrice);
        quantityView = (TextView) findViewById(R.id.productQuantity);
        expressChargeView = (TextView) findViewById(R.id.expressCharge);
        productImageView = (MyImageView) findViewById(R.id.product);

        imageOptions = AppUtils.getImageOptions();

        product = (Product) preferenceStore.getObject("payProduct");

        // Without a stored product the labels and image stay empty and totalPrice stays 0.
        if (product != null) {
            productNameView.setText(product.getProductName());
            priceView.setText("\u00a5 " + product.getPrice());
            quantityView.setText(product.getRequireQty() + "");
            ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(product.getImageURL()), productImageView, imageOptions);

            // The price string is parsed as a float and multiplied by the quantity, then rounded
            // half up to two decimals; for example "9.99" times 2 gives 19.98, shown as "¥ 19.98",
            // while 37.50 would show as "¥ 37.5" because floatValue drops trailing zeros.
            BigDecimal total = new BigDecimal(Float.valueOf(product.getPrice()) * product.getRequireQty());
            totalView.setText("\u00a5 " + total.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            totalPrice = total.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            // Only the exact string "0" shows the free-shipping label; any other value, including
            // "0.00", is shown as an amount.
            if (product.getExpressCharge().equals("0")) {
                expressChargeView.setText("包邮");
            } else {
                expressChargeView.setText("\u00a5 " + product.getExpressCharge());
            }
        }

        // Listens for broadcasts whose action is "payReceiver" until finish unregisters it.
        payResultReceiver = new PaybuyStatusReceiver(this,null);
        IntentFilter filter = new IntentFilter("payReceiver");
        registerReceiver(payResultReceiver, filter);
    }

    /**
     * 点击动画
     *
     * @param view
     */
    private void animateView(View view) {
        // A new spring system and spring are made on each tap; the spring's target is set to the
        // end opposite its current value, and AnimationToggleRunnable is posted 50 ms later on a
        // new Handler tied to the calling thread, while PaybuyScaleUpdater receives the spring
        // updates for the tapped view.
        animatorFactory = SpringSystem.create();
        Spring animator = animatorFactory.createSpring();
        animator.setSpringConfig(AppConfig.defaultSpringConfig);
        animator.addListener(new PaybuyScaleUpdater(this,view));
        AnimationToggleRunnable mAnimationRunnable = new AnimationToggleRunnable(this,animator);
        if (animator.getCurrentValue() == 0) {
            animator.setEndValue(1);
            new Handler().postDelayed(mAnimationRunnable, 50);
        } else {
            animator.setEndValue(0);
            new Handler().postDelayed(mAnimationRunnable, 50);
        }

    }

    /**
     * 在后台线程中处理订单数据
     *
     * @param postData
     */
    private void startBackgroundTask(String postData) {
        // Each call starts a new plain thread, so AlipayRunnable runs off the UI thread and must
        // not touch views directly.
        AlipayRunnable backgroundRunnable = new AlipayRunnable(this,postData);
        Thread backgroundThread = new Thread(backgroundRunnable);
        backgroundThread.start();
    }

    /**
     * 销毁activity之前
     */
    @Override
    public void finish() {
        // The field is nulled after unregistering, so a second finish call does not unregister the
        // same receiver twice.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paybuy);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode: 1 passes result 2 back to the caller and
        // closes with a slide-right animation; 2 only dismisses the progress dialog.
        switch (resultCode) {
        case 1:
            setResult(2);
            finish();
            // The transition is overridden after finish so that it applies to this screen's exit.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            break;
        case 2:
            progressDialog.dismiss();
            break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs from onResume and onPause under the same screen
        // name.
        PageStatisticsHelper.onPageStart("PaybuyActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatisticsHelper.onPageEnd("PaybuyActivity");
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
        case R.id.paybuyLayout:
            animateView(firstPayCheckBox);
            firstPayCheckBox.setChecked(true);
            secondPayCheckBox.setChecked(false);
            thirdPayCheckBox.setChecked(false);
            deliveryCheckBox.setChecked(false);
            payType = PAY_ALIPAY;
            break;
        case R.id.wechatLayout:
            animateView(secondPayCheckBox);
            firstPayCheckBox.setChecked(false);
            secondPayCheckBox.setChecked(true);
            thirdPayCheckBox.setChecked(false);
            deliveryCheckBox.setChecked(false);
            payType = PAY_WECHAT;
            break;
        case R.id.cupLayout:
            animateView(thirdPayCheckBox);
            firstPayCheckBox.setChecked(false);
            secondPayCheckBox.setChecked(false);
            thirdPayCheckBox.setChecked(true);
            deliveryCheckBox.setChecked(false);
            payType = PAY_CUP;
            break;
        case R.id.deliveryLayout:
            animateView(deliveryCheckBox);
            firstPayCheckBox.setChecked(false);
            secondPayCheckBox.setChecked(false);
            thirdPayCheckBox.setChecked(false);
            deliveryCheckBox.setChecked(true);
            payType = PAY_DELIVERY;
            break;
        case R.id.payButton:
            // Checks run in order: a method is chosen, a user is signed in, the product allows
            // that method, and then the order is created or paid.
            if (payType == 0) {
                ToastUtils.showToast(this, "请选择支付方式~");
            } else {
                if (AppConfig.currentUser == null) {
                    launchActivity(this, LoginActivity.class);
                } else {
                    // The three online methods need isCanPayOnline and give warning type 0; cash
                    // on delivery needs isCanDelivery and gives warning type 1.
                    if ((payType == PAY_ALIPAY || payType == PAY_WECHAT || payType == PAY_CUP) && !product.isCanPayOnline()) {
                        showPayWarning(product.getProductName(), 0);
                    } else if (payType == PAY_DELIVERY && !product.isCanDelivery()) {
                        showPayWarning(product.getProductName(), 1);
                    } else {
                        // The progress dialog is shown before any task starts; only the branches
                        // here and in submitOrder that start no task dismiss it directly.
                        progressDialog.setMessage("正在提交订单");
                        progressDialog.show();
                        // With no order yet, a new order is posted; an existing order can be paid
                        // online but cannot be switched to cash on delivery.
                        if (orderId.equals("")) {
                            submitPayInfo();
                        } else {
                            if (payType != PAY_DELIVERY) {
                                submitOrder(orderId);
                            } else {
                                progressDialog.dismiss();
                                ToastUtils.showToast(getApplicationContext(), "订单已生成，不能更改为货到付款");
                            }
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
     * 订单已生成时，按所选支付方式提交订单
     *
     * @param postData
     */
    private void submitOrder(String postData) {
        // No UnionPay payment exists in the app, so PAY_CUP closes the progress dialog and says so.
        switch (payType) {
        // Each method has its own task, and each receives the order id as its only argument.
        case PAY_ALIPAY:
            new LoadPayInfoTask(this,null).execute(new String[] { postData });
            break;
        case PAY_WECHAT:
            new WechatPrepayTask2(this,null).execute(new String[] { postData });
            break;
        case PAY_DELIVERY:
            new OrderPaidCheckTask(this,null).execute(new String[] { postData });
            break;
        default:
            progressDialog.dismiss();
            ToastUtils.showToast(getApplicationContext(), "暂不支持银联支付~");
            break;
        }
        // Return infos are posted after the payment task has been started, wrapped in an object
        // with a fixed token field and the list under "data".
        if (submitReturnInfos && returnInfos.size() > 0) {
            String listInfos = JSON.toJSONString(returnInfos);
            String postStr = "{\"token\":\"SCAPPCLIENT\",\"data\":" + listInfos + "}";
            new AddProductRecommendTask(this,null).execute(new String[] { postStr });
        }
    }

}
