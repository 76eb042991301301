/*
 * Question-submission screen. On the submit button, onClick_Event rejects blank input with a
 * toast; otherwise it shows the inherited progress dialog, relabels and unfocuses the button, and
 * starts SubmitQuestionTask with the trimmed, formatted text. getSubmitButton exposes that button
 * to other classes.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytavan.tastefashion.R;

import unnamed.SubmitQuestionTask;
import unnamed.ToastUtils;
import unnamed.AppUtils;
import unnamed.PageStatisticsHelper;

/*
 * 问答提问
 * 
 */
public class QuestioningActivity extends BaseActivity {

	private EditText questionInput;
	private Button submitButton;

	/************************************** 生命周期 **************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questioning);

		initViews();
	}

	/**
	 * @Title: initViews
	 * @Description: 初始化页面控件
	 * @return void
	 */
	private void initViews() {

		setTitleText("问题");
		questionInput = (EditText) findViewById(R.id.et_question_content);
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		
		switch (v.getId()) {

		case R.id.btn_submit:
			
			// Input is trimmed first, so text made only of whitespace counts as empty and sends no
			// request.
			if(questionInput.getText().toString().trim().equals("")){
				
				ToastUtils.showToast(getApplicationContext(), "请填写你要问的问题~");
				
			}else{
				
				progressDialog.setMessage("提问发送中...");
				progressDialog.show();
				
				// This is the only place the button is assigned, so getSubmitButton returns null
				// until the first non-blank submit.
				submitButton=(Button) findViewById(R.id.btn_submit);
				submitButton.setText("发送中");
				submitButton.setFocusable(false);
				submitButton.setFocusableInTouchMode(false);
				// The question text is trimmed, then formatted, before it becomes the task's
				// single argument.
				new SubmitQuestionTask(QuestioningActivity.this,null).execute(new String[]{AppUtils.formatText(questionInput.getText().toString().trim())});
				
			}
			
			break;

		case R.id.topbar_left_btn:

			// The left top-bar button closes the screen using the 01 animation pair.
			this.finish();
			overridePendingTransition(R.anim.activity_2_activity_in_01,
					R.anim.activity_2_activity_out_01);

			break;

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name.
		PageStatisticsHelper.onPageEnd("QuestioningActivity");
	}

	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("QuestioningActivity");
	}
	
	public static Button getSubmitButton(QuestioningActivity questioningActivity) {

		return questioningActivity.submitButton;
	}

}
