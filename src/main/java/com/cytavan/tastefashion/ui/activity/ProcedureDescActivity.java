/*
 * Lets the user edit a step description: the "DESC" extra fills the input, and the save button
 * returns the trimmed text as "desc" with result code 1, then closes with a scale animation.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cytavan.tastefashion.R;

/**
 * 【步骤描述】填写步骤描述的界面
 * 点击完成时将描述和结果码回传。
 */
public class ProcedureDescActivity extends BaseActivity 
{
	private EditText	descField;//输入框

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_procedure_desc);
		setTitleText("填写步骤");
		
		// A missing extra gives null, which leaves the field empty.
		String desc= getIntent().getStringExtra("DESC");
		descField= (EditText) findViewById(R.id.desc_et);
		descField.setText(desc);
	}

	@Override
	public void onClick_Event(View view) 
	{
		super.onClick_Event(view);
		switch (view.getId()) {
		case R.id.save_tv://完成按钮
			Intent intent= new Intent();
			intent.putExtra("desc", descField.getText().toString().trim());
			// The result code is 1, not RESULT_OK, so the caller has to compare against 1.
			setResult(1, intent);
			
			finish();
			// The transition is overridden right after finish() so the closing uses the scale
			// animations.
			overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
			break;
		default:
			break;
		}
	}
	
}
