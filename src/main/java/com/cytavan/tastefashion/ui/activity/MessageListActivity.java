/*
 * Shows a paged, pull-to-refresh list of notifications of one type, chosen by the
 * "notificationType" value in the "INTENT_BUNDLE" bundle extra. initView wires a swipe-menu list
 * to NotificationAdapter over the shared notifications list, which the load task, refresh listener
 * and swipe-menu listener reach, along with currentPage, through the static accessors. Tapping a
 * row may open its jump URL in a web screen and also opens a detail screen chosen by its data
 * type. The right button asks for confirmation before clearing all messages.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Notification;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConfirmClearClickListener;
import unnamed.DismissClickListener;
import unnamed.LoadNotificationsTask;
import unnamed.NotificationMenuClickListener;
import unnamed.NotificationAdapter;
import unnamed.NotificationMenuCreator;
import unnamed.PageStatisticsHelper;
import unnamed.RefreshListener;

public class MessageListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * currentPage starts at 1; outside classes read and change it through the static accessors.
	 */
	private int notificationType, currentPage = 1;
	private PullToRefreshSwipeMenuListView listView;
	private Bundle intentBundle;
	private List<Notification> notifications;
	private NotificationAdapter adapter;
	private DisplayImageOptions imageOptions;

	public static DisplayImageOptions getImageOptions(MessageListActivity context) {
		return context.imageOptions;
	}

	/**
	 * Shows a custom confirm dialog. The content is replaced only after show(), because an
	 * AlertDialog installs its own layout when first shown. Cancel just dismisses the dialog;
	 * confirm hands the dialog to ConfirmClearClickListener.
	 */
	private void showConfirmDialog(Context context, String stuff,
			String confiry, String cancel) {

		LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.dialog_confirm, null);
		final Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);

		TextView stuffTxt = (TextView) dialogLayout
				.findViewById(R.id.tv_product_name);
		TextView cancelTxt = (TextView) dialogLayout
				.findViewById(R.id.tv_cancel);
		TextView confirmTxt = (TextView) dialogLayout
				.findViewById(R.id.tv_confirm);

		stuffTxt.setText(stuff);
		confirmTxt.setText(confiry);
		cancelTxt.setText(cancel);

		cancelTxt.setOnClickListener(new DismissClickListener(MessageListActivity.this, dialog));
		confirmTxt.setOnClickListener(new ConfirmClearClickListener(MessageListActivity.this, dialog));
	}

	public static void setCurrentPage(MessageListActivity context, int currentPage) {
		context.currentPage = currentPage;
	}

	public static int getNotificationType(MessageListActivity context) {
		return context.notificationType;
	}

	public static int getCurrentPage(MessageListActivity context) {
		return context.currentPage;
	}

	/**
	 * Returns the same list the adapter displays, as a raw List.
	 */
	public static List getNotifications(MessageListActivity context) {
		return context.notifications;
	}

	public static NotificationAdapter getAdapter(MessageListActivity context) {
		return context.adapter;
	}

	public static PullToRefreshSwipeMenuListView getListView(MessageListActivity context) {
		return context.listView;
	}

	private void initView() {
		imageOptions = AppUtils.getDisplayOptions();
		listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.list);
		// The launcher must supply this bundle; initView reads notificationType from it without a
		// null check.
		intentBundle = getIntent().getBundleExtra("INTENT_BUNDLE");
		((ImageButton) findViewById(R.id.btn_right))
				.setImageResource(R.drawable.forbid);
		NotificationMenuCreator creator = new NotificationMenuCreator(this);
		notifications = new ArrayList<Notification>();

		((SwipeMenuListView) listView.getRefreshableView())
				.setMenuCreator(creator);
		// The adapter holds the same list instance, so changes made to notifications by the tasks
		// show after the adapter is notified.
		adapter = new NotificationAdapter(this, notifications, this);
		((SwipeMenuListView) listView.getRefreshableView()).setAdapter(adapter);
		// set RefreshListener
		listView.setOnRefreshListener(new RefreshListener(this));
		// set MenuListener
		((SwipeMenuListView) listView.getRefreshableView())
				.setOnMenuItemClickListener(new NotificationMenuClickListener(
						this));
		// set SwipeMenuListView OnItemClickListener
		listView.setOnItemClickListener(this);
		
		notificationType = intentBundle.getInt("notificationType");

		// Codes 0, 1, 2 and 4 match those sent by MessageActivity; any other code leaves the title
		// unchanged.
		switch (notificationType) {
		case 0:
			setTitleText("赞");
			break;
		case 1:
			setTitleText("回复");
			break;
		case 2:
			setTitleText("分享");
			break;
		case 4:
			setTitleText("通知");
			break;
		}
		
		// Loads the first page; currentPage is still 1 at this point.
		new LoadNotificationsTask(MessageListActivity.this, null).execute();
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.btn_right:
			showConfirmDialog(this, "确定删除所有消息通知？", "确定", "取消");
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_notifications);

		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The click position is one ahead of the notifications index, so row position 1 maps to
		// index 0.
		if(notifications.get(position - 1).getJumpUrl()!=null && !notifications.get(
				position - 1).getJumpUrl().equals("")){
			Intent adIntent = new Intent(this,WebAdvertisementActivity.class);
			adIntent.putExtra("WebUrl", notifications.get(
				position - 1).getJumpUrl());
			startActivity(adIntent);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
		}
		
		// The data-type switch runs even after a jump URL has opened, so a row with both can open
		// two screens; types other than 2, 12, 13, 14 and 16 open no detail screen.
		switch(notifications.get(position - 1).getDataType()){
		case 2:
			Intent mIntent = new Intent(this, MenuDetailsActivity.class);
			mIntent.putExtra("MenuID", notifications.get(
					position - 1).getDataID());
			startActivity(mIntent);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			break;
		case 12:
			Intent sIntent = new Intent(this, ShowDetailsActivity.class);
			sIntent.putExtra("ShowID", notifications.get(
					position - 1).getDataID());
			startActivity(sIntent);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			break;
		case 13:
			Intent cIntent = new Intent(this, ChefDetailActivity.class);
			cIntent.putExtra("ChefID", notifications.get(
					position - 1).getDataID());
			startActivity(cIntent);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			break;
		case 14:
			// Product notifications open MerchandiseDetailsActivity with the data id as
			// "ProductID".
			Intent pIntent = new Intent(this, MerchandiseDetailsActivity.class);
			pIntent.putExtra("ProductID", notifications.get(
					position - 1).getDataID());
			startActivity(pIntent);
			overridePendingTransition(R.anim.new_slide_right_in,
					R.anim.new_slide_left_out);
			break;
		case 16:
			Bundle myBundle = new Bundle();
			myBundle.putInt("QuestionID", notifications.get(
					position - 1).getDataID());
			// Questions are opened through launchActivityWithBundle with the application context,
			// not through a plain intent.
			launchActivityWithBundle(
					getApplicationContext(), ProblemDetailActivity.class, myBundle);
			break;
		}

	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Statistics start and end are keyed by the same simple class name.
		PageStatisticsHelper.onPageEnd(MessageListActivity.class.getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart(MessageListActivity.class.getSimpleName());
	}

}
