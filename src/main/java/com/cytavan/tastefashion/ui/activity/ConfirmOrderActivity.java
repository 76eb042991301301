/*
 * Shows the product held in the shared cache under "product" and collects receiver, phone and
 * address before either saving them as an address or moving on to payment. initView fills the
 * views and starts DefaultAddressTask for the current user. showProduct writes the price, quantity
 * and total text and seeds the quantity, unitPrice and totalPrice fields. The static accessors
 * hand the edit fields, counters, total view and product to code outside this class, including the
 * listeners and tasks created here, which receive the activity. onActivityResult reloads the
 * default address on result code 3 and closes the screen on result code 2.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.AdressList;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressSaveTask;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CacheHelper;
import unnamed.CountDecrementListener;
import unnamed.CountIncrementListener;
import unnamed.DefaultAddressTask;
import unnamed.PageTracker;
import unnamed.ToastUtils;

public class ConfirmOrderActivity extends BaseActivity
{
    /**
     * These stay 0 until showProduct runs. setQuantity and setTotalPrice let outside code change
     * quantity and total, while unitPrice has only a getter, so only showProduct sets it.
     */
    private int quantity = 0;
    private float unitPrice = 0;
    private float totalPrice = 0;

    private EditText mobilePhoneEdit;
    private EditText receiverEdit;
    private EditText addressEdit;
    private LinearLayout addressLayout;
    private LinearLayout paymentLayout;

    private DisplayImageOptions imageOptions;
    private MyImageView productImage;
    private TextView productNameView;
    private TextView priceView;
    private TextView quantityView;
    private TextView totalPriceView;
    private TextView totalView;

    private Product product;

    /**
     * Shared cache: "product" is read in initView, and "payProduct" and "payAdress" are written
     * before the payment screen opens.
     */
    private CacheHelper store;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_order);

        initView();
    }

    /**
     * setLayerType needs API 11, so the NewApi lint check is suppressed for this method.
     */
    @SuppressLint("NewApi")
    private void initView()
    {
        setTitleText("确认订单");

        store = CacheHelper.getInstance(this);

        imageOptions = AppUtils.getImageOptions();

        // Each of the six view_line views is switched to software rendering instead of a hardware
        // layer.
        findViewById(R.id.view_line).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line3).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line4).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.view_line5).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The linear_change section is shown and linear_default is hidden, whatever address data
        // later arrives.
        findViewById(R.id.linear_change).setVisibility(View.VISIBLE);

        findViewById(R.id.linear_default).setVisibility(View.GONE);

        mobilePhoneEdit = (EditText)findViewById(R.id.et_mobile);
        receiverEdit = (EditText)findViewById(R.id.et_people);
        addressEdit = (EditText)findViewById(R.id.et_address);

        addressLayout = (LinearLayout)findViewById(R.id.linear_reduce);
        paymentLayout = (LinearLayout)findViewById(R.id.linear_add);

        productImage = (MyImageView)findViewById(R.id.img_hear);
        productNameView = (TextView)findViewById(R.id.tv_name);
        priceView = (TextView)findViewById(R.id.tv_price);
        quantityView = (TextView)findViewById(R.id.tv_count);
        totalPriceView = (TextView)findViewById(R.id.tv_menoy);
        totalView = (TextView)findViewById(R.id.tv_yun);

        // The cached object is cast to Product. If it is null, showProduct is skipped, the three
        // counters stay 0 and the product views keep their layout text.
        product = (Product)store.get("product");

        if(product != null)
        {
            showProduct(product);
        }

        // Both listeners get this activity, which gives them the static accessors below.
        addressLayout.setOnClickListener(new CountDecrementListener(this));
        paymentLayout.setOnClickListener(new CountIncrementListener(this));

        // This needs AppConfig.currentUser to be set. The same load runs again when a child screen
        // returns result code 3.
        new DefaultAddressTask(this, null).execute(new Integer[] { Integer.valueOf(AppConfig.currentUser.getUserID()) });

    }

    private void showProduct(Product product)
    {
        priceView.setText("¥ " + product.getPrice());
        // The price is parsed to a Float and multiplied by the required quantity. For example,
        // price 12.5 and quantity 2 show "¥ 25.0".
        totalPriceView.setText("¥ " + Float.valueOf(product.getPrice()) * product.getRequireQty());
        quantityView.setText(product.getRequireQty() + "");
        productNameView.setText(product.getProductName());

        ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(product.getImageURL()), productImage, imageOptions);

        // totalPrice starts at unitPrice times quantity, matching the total text set above.
        quantity = product.getRequireQty();
        unitPrice = Float.valueOf(product.getPrice());
        totalPrice = unitPrice * quantity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch reads the result code, not the request code, so it reacts the same way
        // whichever launched screen returned it.
        switch(resultCode)
        {
            case 3:
                new DefaultAddressTask(this, null).execute(new Integer[] { Integer.valueOf(AppConfig.currentUser.getUserID()) });
                break;

            // Result code 2 closes this screen with the reverse slide animation.
            case 2:
                finish();
                overridePendingTransition(R.anim.push_from_left_in, R.anim.push_from_right_out);
                break;

        }
    }

    @Override
    public void onClick_Event(View view)
    {
        super.onClick_Event(view);

        switch(view.getId())
        {
            case R.id.btn_pay:
                // All three fields are trimmed, so input made only of spaces counts as empty.
                if((addressEdit.getText().toString().trim().equals(""))
                        || (mobilePhoneEdit.getText().toString().trim().equals(""))
                        || (receiverEdit.getText().toString().trim().equals("")))
                {
                    ToastUtils.showToast(this, "请填写完整的收货信息~");
                }
                else if(mobilePhoneEdit.getText().toString().trim().length() > 11)
                {
                    ToastUtils.showToast(this, "手机号码不能大于11位~");
                }
                else
                {

                    // The payment screen is started before the cache is filled. This still works
                    // because this click handler finishes on the main thread before the new
                    // activity's onCreate runs there.
                    startActivityForResult(new Intent(this, PaybuyActivity.class), 3);
                    overridePendingTransition(R.anim.push_from_right_in, R.anim.push_from_left_out);

                    store.put("payProduct", product);

                    // The address is rebuilt from the current field text, so edits made after a
                    // default address loads are what get cached.
                    Adress adress = new Adress();
                    adress.setAddress(addressEdit.getText().toString().trim());
                    adress.setMobilePhone(mobilePhoneEdit.getText().toString().trim());
                    adress.setReceiver(receiverEdit.getText().toString().trim());

                    store.put("payAdress", adress);
                }
                break;

            case R.id.btn_confirm:
                if((addressEdit.getText().toString().trim().equals("")) || (mobilePhoneEdit.getText().toString().trim().equals("")) || (receiverEdit.getText().toString()
                        .trim().equals("")))
                {
                    ToastUtils.showToast(this, "请填写完整的收货信息~");
                }
                else if(mobilePhoneEdit.getText().toString().trim().length() < 11)
                {
                    ToastUtils.showToast(this, "手机号码不能少于11位~");
                }
                else
                {
                    submitOrder();
                }
                break;

            case R.id.LinearLayout_address:
                // Request code 2 is used here. The reply is still handled by its result code in
                // onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), AddressListActivity.class), 2);
                overridePendingTransition(R.anim.push_from_right_in, R.anim.push_from_left_out);
                break;
        }
    }

    /**
     * Wraps the entered details in a single-element AdressList for the current user and hands the
     * fastjson string to AddressSaveTask.
     */
    private void submitOrder()
    {
        Adress adress = new Adress();
        adress.setMobilePhone(mobilePhoneEdit.getText().toString().trim());
        adress.setReceiver(receiverEdit.getText().toString().trim());
        adress.setAddress(addressEdit.getText().toString().trim());
        // The new entry gets ID -1, the fixed type "家" and the default flag, whatever address was
        // shown before.
        adress.setAddressID(-1);
        adress.setAddressType("家");
        adress.setDefaultAddress(true);

        List<Adress> list = new ArrayList<Adress>();
        list.add(adress);
        AdressList adressList = new AdressList();
        adressList.setUserID(AppConfig.currentUser.getUserID());
        adressList.setUserName("示例用户");
        adressList.setData(list);
        // fastjson serializes the whole AdressList, including the user ID, user name and the
        // one-entry data list, into one string for the task.
        String mJSON = JSON.toJSONString(adressList);

        new AddressSaveTask(this, null).execute(new String[] { mJSON });

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Ends the page-tracking interval that onResume starts under the same name.
        PageTracker.onPageEnd("ConfirmOrderActivity");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PageTracker.onPageStart("ConfirmOrderActivity");
    }

    // Accessors used by the click listeners and background tasks.
    public static EditText getMobilePhoneEdit(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.mobilePhoneEdit;
    }

    public static EditText getReceiverEdit(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.receiverEdit;
    }

    public static EditText getAddressEdit(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.addressEdit;
    }

    public static int getQuantity(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.quantity;
    }

    public static void setQuantity(ConfirmOrderActivity confirmOrderActivity, int i)
    {
        confirmOrderActivity.quantity = i;
    }

    public static float getTotalPrice(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.totalPrice;
    }

    public static void setTotalPrice(ConfirmOrderActivity confirmOrderActivity, float f)
    {
        confirmOrderActivity.totalPrice = f;
    }

    public static float getUnitPrice(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.unitPrice;
    }

    public static TextView getQuantityView(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.quantityView;
    }

    /**
     * Returns totalPriceView, the product-total text (tv_menoy), not the totalView field (tv_yun).
     */
    public static TextView getTotalView(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.totalPriceView;
    }

    public static Product getProduct(ConfirmOrderActivity confirmOrderActivity)
    {
        return confirmOrderActivity.product;
    }
}
