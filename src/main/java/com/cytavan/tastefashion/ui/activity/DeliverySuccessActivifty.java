/*
 * Shows the result of an order: the order code and amount taken from the "INTENT_BUNDLE" extra,
 * plus a fixed heading and amount label. Every button sets result code 1 and finishes. The
 * check-order button also opens MyOrderActivity, and the other two play the reverse slide
 * animation.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytavan.tastefashion.R;

public class DeliverySuccessActivifty extends BaseActivity
{
    private TextView titleView;
    private TextView orderCodeView;
    private TextView payTipView;
    private TextView moneyView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_success);

        initView();
    }

    private void initView()
    {
        Bundle bundle = getIntent().getBundleExtra("INTENT_BUNDLE");

        titleView = (TextView)findViewById(R.id.tv_status);

        orderCodeView = (TextView)findViewById(R.id.tv_ordercode);

        payTipView = (TextView)findViewById(R.id.tv_way);

        moneyView = (TextView)findViewById(R.id.txt_weight);

        // Without the bundle, the order code and amount views keep their layout text. Only the two
        // fixed labels below are set.
        if(bundle != null)
        {
            String str1 = bundle.getString("OrderCode");
            String str2 = bundle.getString("Money");

            orderCodeView.setText(str1);
            moneyView.setText("¥ " + str2);
        }

        payTipView.setText("货到需付：");

        titleView.setText("恭喜您！");
    }

    @Override
    public void onClick_Event(View view)
    {
        super.onClick_Event(view);

        switch(view.getId())
        {
            case R.id.btn_cancle_order:
                setResult(1);
                finish();
                overridePendingTransition(R.anim.push_from_left_in, R.anim.push_from_right_out);
                break;

            case R.id.btn_check_order:
                setResult(1);
                // finish only marks the activity to close, so the launch on the next line still
                // runs. This branch has no transition override.
                finish();
                launchActivity(getApplicationContext(), MyOrderActivity.class);
                break;

            case R.id.btn_back:
                setResult(1);
                finish();
                overridePendingTransition(R.anim.push_from_left_in, R.anim.push_from_right_out);
                break;
        }
    }
}
