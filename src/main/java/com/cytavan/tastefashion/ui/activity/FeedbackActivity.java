/*
 * Collects a complaint text and an optional contact from two fields and, on submit, sends them as
 * one string through FeedbackSubmitTask. The cancel button closes the page with the back
 * animation. onCreate must set the layout before initViews looks up the fields.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cytavan.tastefashion.R;

import unnamed.FeedbackSubmitTask;
import unnamed.PageTracker;
import unnamed.ToastUtils;

/*
 * 意见反馈页面
 */

public class FeedbackActivity extends BaseActivity {

    private EditText feedbackText, contactText;

    /**
     * 初始化控件
     */
    private void initViews() {
        contactText = (EditText) findViewById(R.id.et_contact);
        feedbackText = (EditText) findViewById(R.id.et_complaint);
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
            case R.id.btn_evaluate:
                // 提交意见
                String text = feedbackText.getText().toString().trim();
                // The text is trimmed, so input of only spaces counts as empty and only a toast is
                // shown.
                if(text.equals("")){
                    ToastUtils.showToast(getApplicationContext(),"请先填充吐槽能量~");
                }else{
                    // 联系方式随意见一起发送
                    String contact = contactText.getText().toString().trim();
                    // The contact is appended on a new line only when non-empty; text "slow" and
                    // contact "abc" send "slow\n联系方式：abc".
                    new FeedbackSubmitTask(FeedbackActivity.this, null).execute(contact.equals("") ? text : text + "\n联系方式：" + contact);
                }
                break;
            case R.id.btn_cancel:
                // 取消
                finish();
                overridePendingTransition(R.anim.back_in, R.anim.back_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_feedback);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        PageTracker.onPageStart("FeedbackActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("FeedbackActivity");
    }
}
