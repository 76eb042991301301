/*
 * Shows unread counts for four notification categories and opens the list for one of them. On
 * creation it starts UnreadCountTask with currentType and exposes the count views so that task can
 * fill them. Tapping a category opens MessageListActivity with that category's type code (0, 1, 2
 * or 4) and at once starts ClearUnreadTask with the same code. Leaving the screen returns result
 * code 2 to the caller.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytavan.tastefashion.R;

import unnamed.ClearUnreadTask;
import unnamed.PageStatisticsHelper;
import unnamed.UnreadCountTask;

public class MessageActivity extends BaseActivity {
	/**
	 * Starts at 0 and is passed to the unread-count task; other classes read and change it through
	 * the static accessors.
	 */
	private int currentType = 0;
	private TextView likeCountView, replyCountView, shareCountView, notifyCountView;

	public static int getCurrentType(MessageActivity context) {
		return context.currentType;
	}

	public static void setCurrentType(MessageActivity context, int currentType) {
		context.currentType = currentType;
	}

	public static TextView getReplyCountView(MessageActivity context) {
		return context.replyCountView;
	}

	public static TextView getLikeCountView(MessageActivity context) {
		return context.likeCountView;
	}

	public static TextView getShareCountView(MessageActivity context) {
		return context.shareCountView;
	}

	public static TextView getNotifyCountView(MessageActivity context) {
		return context.notifyCountView;
	}

	/**
	 * The right button gets a label but is then hidden, so it never appears.
	 */
	private void initView() {
		setTitleText("通知");
		((Button) findViewById(R.id.btn_right)).setText("刷新");
		((Button) findViewById(R.id.btn_right)).setVisibility(View.GONE);
		likeCountView = (TextView) findViewById(R.id.tv_like_count);
		replyCountView = (TextView) findViewById(R.id.tv_reply_count);
		shareCountView = (TextView) findViewById(R.id.tv_share_count);
		notifyCountView = (TextView) findViewById(R.id.tv_notify_count);

		new UnreadCountTask(MessageActivity.this, null).execute(currentType);// 获得未阅读信息数量
	}
	
	/**
	 * The result is set before finish() so the caller receives code 2; super is not called, so
	 * this method closes the screen itself with a slide animation.
	 */
	@Override
	public void onBackPressed(){
		setResult(2);
		finish();
		overridePendingTransition(R.anim.new_slide_left_in,R.anim.new_slide_right_out);  
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		Bundle myBundle;
		switch (v.getId()) {
		case R.id.ib_back:
			onBackPressed();
			break;
		// Each category passes its type code both as the "notificationType" extra and to
		// ClearUnreadTask, so opening a list also clears its unread count.
		case R.id.layout_message_like:
			myBundle = new Bundle();
			myBundle.putInt("notificationType", 0);
			launchActivityWithBundle(
					getApplicationContext(), MessageListActivity.class, myBundle);
			new ClearUnreadTask(MessageActivity.this, null).execute(0);
			break;
		case R.id.layout_message_reply:
			myBundle = new Bundle();
			myBundle.putInt("notificationType", 1);
			launchActivityWithBundle(
					getApplicationContext(), MessageListActivity.class, myBundle);
			new ClearUnreadTask(MessageActivity.this, null).execute(1);
			break;
		case R.id.layout_message_share:
			myBundle = new Bundle();
			myBundle.putInt("notificationType", 2);
			launchActivityWithBundle(
					getApplicationContext(), MessageListActivity.class, myBundle);
			new ClearUnreadTask(MessageActivity.this, null).execute(2);
			break;
		// The notify category uses code 4; no category here uses code 3.
		case R.id.layout_message_notify:
			myBundle = new Bundle();
			myBundle.putInt("notificationType", 4);
			launchActivityWithBundle(
					getApplicationContext(), MessageListActivity.class, myBundle);
			new ClearUnreadTask(MessageActivity.this, null).execute(4);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);

		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatisticsHelper.onPageEnd(MessageActivity.class.getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart(MessageActivity.class.getSimpleName());
	}
	

}
