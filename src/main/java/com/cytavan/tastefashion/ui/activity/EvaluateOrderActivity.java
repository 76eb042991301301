/*
 * Lets the user rate and comment on each product of an order, and opens a share menu for a
 * product. onCreate sets the layout, then initData reads the product list, order code and order id
 * from the "INTENT_BUNDLE" extra. It starts the comment-list and product-info tasks, inflates one
 * row per product into productContainer, builds the bottom share dialog and shows a confirm
 * dialog. The public static methods at the end let other classes read and set the activity's
 * private state, fill rows with saved evaluations and store the share product and links. Rows are
 * matched to orderProducts and to evaluation lists only by position, so their order must stay as
 * addProductViews creates it.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.EvaluateList;
import com.cytavan.tastefashion.model.OrderEvaluate;
import com.cytavan.tastefashion.model.OrderProduct;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BottomAnimDialog;
import unnamed.DismissAndShowDialogListener;
import unnamed.DismissDialogListener4;
import unnamed.EvaluateSubmitTask;
import unnamed.OrderCommentTask;
import unnamed.PageTracker;
import unnamed.ProductInfoTask2;
import unnamed.QrCodeClickListener9;
import unnamed.ToastUtils;

public class EvaluateOrderActivity extends BaseActivity {

    /**
     * Products passed in by the caller; their order sets the row order and the position-based
     * matching in submitEvaluate and fillEvaluateViews.
     */
    private List<OrderProduct> orderProducts;
    private DisplayImageOptions imageOptions;
    private LinearLayout productContainer;
    private BottomAnimDialog loadingDialog;
    private int orderId;
    private String orderCode;
    /**
     * Starts empty in initData and is read only through getOrderEvaluates; fillEvaluateViews works
     * on the list it is given, not on this field.
     */
    private List<OrderEvaluate> orderEvaluates;

    /**
     * Share link and image link stay null until the static setters store them, and are passed
     * unchanged to shareToPlatform.
     */
    private String shareUrl,shareImgUrl;
    /**
     * Supplies the share title and text; every share button does nothing while this is null.
     */
    private Product product;

    /**
     * 初始化数据
     */
    private void initData() {
        // 设置标题
        setTitleText("我要评价");
        //评论列表
        orderEvaluates = new ArrayList<OrderEvaluate>();
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("INTENT_BUNDLE");
        // Unchecked cast: the bundle must hold a serializable List of OrderProduct under
        // "orderProduct", or a missing bundle or list ends in a NullPointerException here or in
        // addProductViews.
        orderProducts = (List<OrderProduct>) bundle.getSerializable("orderProduct");
        orderCode = bundle.getString("orderCode");
        // getInt gives 0 when "orderID" is absent.
        orderId = bundle.getInt("orderID");
        imageOptions = AppUtils.getImageOptions();
        // 设置右上角按钮图标
        ImageButton cartButton = (ImageButton) findViewById(R.id.btn_choose);
        cartButton.setImageResource(R.drawable.ic_more);

        productContainer = (LinearLayout) findViewById(R.id.ll_order_evaluate_popu);
        //获取订单中商品的评论列表
        new OrderCommentTask(this, null).execute(orderId);

        //分享信息
        new ProductInfoTask2(this, null).execute();

        //设置界面
        addProductViews();

        //初始化底部对话框
        initLoadingDialog();
        //显示提交对话框
        showConfirmDialog();
    }

    /**
     * 显示商品控件
     */
    private void addProductViews() {

        LayoutInflater inflater = getLayoutInflater();
        // One row per product, with a separator between rows but none after the last; 3 products
        // give 5 children: row, separator, row, separator, row.
        for(int i=0;i<orderProducts.size();i++){
            // Inflated with a null parent, so the layout_* attributes on the row's XML root are
            // ignored and the container's defaults apply on addView.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_order_evaluate, null);
            MyImageView productImage = (MyImageView) view.findViewById(R.id.iv_order_evaluate_product_image);
            TextView productName = (TextView) view.findViewById(R.id.tv_shopping_cart_product_name);
            TextView productPrice = (TextView) view.findViewById(R.id.tv_shopping_cart_price);
            TextView productAmount = (TextView) view.findViewById(R.id.tv_shopping_cart_product_amount);
            EditText editText = (EditText) view.findViewById(R.id.et_order_content);

            ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(orderProducts.get(i).getProductImg()), productImage, imageOptions);
            productName.setText(orderProducts.get(i).getProductName());
            productPrice.setText("¥ " + orderProducts.get(i).getPrice());
            // Appending "" makes the argument a String, so setText shows the value rather than
            // treating a numeric amount as a resource id.
            productAmount.setText(orderProducts.get(i).getAmount()+"");

            //edittext控制线
            productContainer.addView(view);
            if (i != orderProducts.size() - 1) {
                LinearLayout v = (LinearLayout) inflater.inflate(R.layout.v_edittext_bottom_line, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 10 dp top margin converted to pixels for the separator.
                params.setMargins(0, AppUtils.dpToPx(10), 0, 0);
                v.setLayoutParams(params);
                productContainer.addView(v);
            }
        }
    }
    /**
     * 我的评价
     */
    private void submitEvaluate() {
        //评论列表
        EvaluateList evaluateList = new EvaluateList();
        List<OrderEvaluate> orderCommentLists= new ArrayList<OrderEvaluate>();

        // count tallies blank comments; index counts product rows seen so far and picks the
        // matching orderProducts entry.
        int count = 0;
        int index = 0;

        for(int i=0;i<productContainer.getChildCount();i++) {
            LinearLayout layout = (LinearLayout) productContainer.getChildAt(i);
            //评论泡
            EditText editText = (EditText) layout.findViewById(R.id.et_order_content);
            RadioButton good = (RadioButton) layout.findViewById(R.id.rb_good);
            RadioButton midd = (RadioButton) layout.findViewById(R.id.rb_middle);
            RadioButton bad = (RadioButton) layout.findViewById(R.id.rb_bad);
            // Children without an et_order_content view, such as separators whose layout has none,
            // are skipped without advancing index; with 3 products the children at i = 0, 2, 4 map
            // to index 0, 1, 2.
            if(editText!=null){
                if(editText.getText().toString().trim().equals("")) {
                    ++count;
                }

                OrderEvaluate orderEvaluate = new OrderEvaluate();
                // Level becomes 5, 3 or 1 for good, middle or bad; when no button is checked,
                // setLevel is never called for that entry.
                if(good.isChecked()){
                    orderEvaluate.setLevel(5);
                }
                if(midd.isChecked())
                    orderEvaluate.setLevel(3);
                if(bad.isChecked())
                    orderEvaluate.setLevel(1);
                orderEvaluate.setDetailID(orderProducts.get(index).getDetailID());
                orderEvaluate.setOrderID(orderProducts.get(index).getOrderID());
                orderEvaluate.setContent(editText.getText().toString().trim());

                orderCommentLists.add(orderEvaluate);
                ++index;
            }
        }

        //设置商品评论列表
        evaluateList.setOrderCommentList(orderCommentLists);
        // Serialized with fastjson before the blank check, so this runs even when nothing is sent.
        String jsonStr = JSON.toJSONString(evaluateList);
        // Submission is refused only when every comment is blank; with 3 products and one comment
        // filled in, count is 2, so all three entries are sent, two with empty content.
        if(count==orderProducts.size()){
            ToastUtils.showToast(getApplicationContext(),"请填写评论~");
        }else{
            new EvaluateSubmitTask(this, null).execute(jsonStr);
        }
    }
    /**
     * 显示确认提交对话框
     */
    private void showConfirmDialog(){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.d_confirm_exit, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because the dialog's window is only set up once the
        // dialog has been created, which show() triggers.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        Button noButton = (Button) layout.findViewById(R.id.btn_cancel);
        Button yesButton = (Button) layout.findViewById(R.id.btn_yes);
        noButton.setOnClickListener(new DismissDialogListener4(this,dialog));
        yesButton.setOnClickListener(new DismissAndShowDialogListener(this,dialog));
    }
    /**
     * 初始化底部对话框
     */
    public void initLoadingDialog() {
        // Created once here, then shown by btn_choose and dismissed at the start of each share.
        loadingDialog = new BottomAnimDialog(this, R.style.DialogNoBackground);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true);// 设置可以通过触摸外部来取消该dialog
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
            case R.id.btn_evaluate:
                // 我的评价
                submitEvaluate();
                break;
            case R.id.btn_cancel:
                // 取消
                finish();
                overridePendingTransition(R.anim.back_in, R.anim.back_out);
                break;
            case R.id.btn_choose:
                loadingDialog.show();
                break;
            case R.id.tv_popu_wechat:
                // Each share case does nothing until setProduct has stored a product; the url and
                // image fields may still be null at that point.
                if (product == null) break;
                shareToPlatform("Wechat", EvaluateOrderActivity.this, product.getProductName(),
                        shareUrl, product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.tv_popu_wechat_friends:
                if (product == null) break;
                shareToPlatform("WechatMoments", EvaluateOrderActivity.this, product.getProductName(),
                        shareUrl, product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.btn_sina_weibo_login:
                if (product == null) break;
                shareToPlatform("SinaWeibo", EvaluateOrderActivity.this, product.getProductName(),
                        shareUrl, product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.tv_popu_tencent_weibo:
                if (product == null) break;
                shareToPlatform("TencentWeibo", EvaluateOrderActivity.this, product.getProductName(),
                        shareUrl, product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.tv_popu_qq:
                if (product == null) break;
                shareToPlatform("QQ", EvaluateOrderActivity.this, product.getProductName(),
                        shareUrl, product.getPdescription(), null, shareImgUrl);
                break;
            case R.id.tv_popu_qzone:
                if (product == null) break;
                shareToPlatform("QZone", EvaluateOrderActivity.this, product.getProductName(),
                        shareUrl, product.getPdescription(), null, shareImgUrl);
                break;
            default:
                break;
        }
    }
    /**
     * 第三方分享
     * @param platform
     */
    private void shareToPlatform(String platform,Context context,String title,
                                 String url,String text, String path, String shareImgUrl){
        // The bottom dialog is closed before the share menu opens.
        loadingDialog.dismiss();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setAppName("食潮汇");//分享内容的来源，用于非操作型分享，如复制到剪切板
        shareInfo.setCode("");//分享代码，用于非操作型分享，如通过二维码识别，在后台生成一条加好友的记录
        shareInfo.setContent(text);//分享的文字内容
        shareInfo.setIconId(R.drawable.app);//默认分享图片，如果分享参数没有指定图片路径或图片的链接，那么该默认图片会被分享
        shareInfo.setContext(context);
        shareInfo.setImgPath(path);
        shareInfo.setImgUrl(shareImgUrl);//用于微信、微博、qq的图片链接，若没有imgpath则必须设置该字段
        shareInfo.setPlatform(platform);//用来标识分享到哪个平台
        shareInfo.setShareTitle(title);//分享主题
        shareInfo.setSilent(false);//如果是直接分享（不弹快捷版的分享菜单）
        shareInfo.setUrl(url);//分享链接
        shareInfo.setWebUrl(url);// 分享微信的网页链接
        //快捷版的分享菜单
        shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);//分享皮肤
        // A single custom entry labelled "二维码" is registered, and clicks on it go to
        // QrCodeClickListener9.
        List<CustomerPlatform> customerPlatforms = new ArrayList<CustomerPlatform>();
        CustomerPlatform myQrCodePlatform = new CustomerPlatform();
        myQrCodePlatform.setCustomerLogo("logo_code");
        myQrCodePlatform.setCustomerName("二维码");
        myQrCodePlatform.setCustomerListener(new QrCodeClickListener9(this,context));
        customerPlatforms.add(myQrCodePlatform);
        shareInfo.setPlatforms(customerPlatforms);
        shareInfo.setHasButton(false);//是否显示“编辑页标题”等
        shareInfo.setHasTopTitle(true);
        ShareTo.showOnekeyshare(shareInfo);
    }
    /**
     * Fills product rows with earlier evaluations by position: the n-th row with an
     * et_order_content view gets entry n. The list therefore needs at least as many entries as
     * there are product rows, in the same order as orderProducts.
     */
    private void fillEvaluateViews(List<OrderEvaluate> orderEvaluates) {
        int index = 0;
        for(int i=0;i<productContainer.getChildCount();i++){
            LinearLayout layout = (LinearLayout) productContainer.getChildAt(i);
            //评论泡
            RadioButton good = (RadioButton) layout.findViewById(R.id.rb_good);
            RadioButton midd = (RadioButton) layout.findViewById(R.id.rb_middle);
            RadioButton bad = (RadioButton) layout.findViewById(R.id.rb_bad);
            View middV = layout.findViewById(R.id.view_1);
            View badV = layout.findViewById(R.id.view_2);
            EditText editText = (EditText) layout.findViewById(R.id.et_order_content);
            if(editText!=null){
                // An entry with null content leaves its row editable, but index still advances so
                // later rows stay aligned.
                if(orderEvaluates.get(index).getContent()!=null) {
                    editText.setText(orderEvaluates.get(index).getContent());
                    // Not focusable, so the shown comment cannot be edited.
                    editText.setFocusable(false);
                    //评论等级
                    if(orderEvaluates.get(index).getLevel()!=0) {
                        switch (orderEvaluates.get(index).getLevel()) {
                            case 5://好评
                                good.setChecked(true);
                                good.setVisibility(View.VISIBLE);
                                midd.setVisibility(View.GONE);
                                bad.setVisibility(View.GONE);
                                break;
                            case 3://中评
                                midd.setChecked(true);
                                // Only the chosen button stays visible; a middle rating also hides
                                // view_1, a bad rating hides view_2, and a good rating leaves both
                                // views as they are.
                                middV.setVisibility(View.GONE);
                                good.setVisibility(View.GONE);
                                midd.setVisibility(View.VISIBLE);
                                bad.setVisibility(View.GONE);
                                break;
                            case 1://差评
                                bad.setChecked(true);
                                badV.setVisibility(View.GONE);
                                good.setVisibility(View.GONE);
                                midd.setVisibility(View.GONE);
                                bad.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                }
                ++index;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_order_evaluate);
        // initData needs the content view set first, since it looks up btn_choose and
        // ll_order_evaluate_popu.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end are reported under the same page name in onResume and onPause, so each
        // visible period forms a pair.
        PageTracker.onPageStart("EvaluateOrderActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("EvaluateOrderActivity");
    }

    /**
     * These static methods give outside classes access to the private fields and to
     * fillEvaluateViews. Because they use raw List types, showEvaluates must be given a List of
     * OrderEvaluate, or reading its entries fails with a ClassCastException.
     */
    public static List getOrderEvaluates(EvaluateOrderActivity activity) {
        return activity.orderEvaluates;
    }

    public static void setProduct(EvaluateOrderActivity activity, Product product) {
        activity.product = product;
    }

    public static void setShareUrl(EvaluateOrderActivity activity, String shareUrl) {
        activity.shareUrl = shareUrl;
    }

    public static void showEvaluates(EvaluateOrderActivity activity, List list) {
        activity.fillEvaluateViews(list);
    }

    public static String getOrderCode(EvaluateOrderActivity activity) {
        return activity.orderCode;
    }

    public static void setShareImgUrl(EvaluateOrderActivity activity, String shareImgUrl) {
        activity.shareImgUrl = shareImgUrl;
    }

    public static Product getProduct(EvaluateOrderActivity activity) {
        return activity.product;
    }

    public static BottomAnimDialog getLoadingDialog(EvaluateOrderActivity activity) {
        return activity.loadingDialog;
    }
}
