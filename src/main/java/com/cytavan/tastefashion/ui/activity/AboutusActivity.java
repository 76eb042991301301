/*
 * Shows a static about-us screen: onCreate sets the layout and writes a fixed title into the title
 * view, and onResume and onPause report page start and end to PageTracker.
 */
package com.cytavan.tastefashion.ui.activity;

import com.cytavan.tastefashion.R;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.PageTracker;

public class AboutusActivity extends BaseActivity {

	TextView titleText;// 显示标题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("关于我们");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("ChoosePhotoActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("ChoosePhotoActivity");
	}

}
