/*
 * Shows the current user's delivery addresses in a pull-to-refresh list and lets the user add,
 * edit or delete them. initViews builds an adapter over the shared addresses list and starts
 * LoadAddressListTask with the user id. The same task runs again on pull-to-refresh and when an
 * edit screen returns result 3. Adding and editing both open UpdteAddressActivity with request
 * code 2. The static accessors and the static toggleAnimation overloads give code outside the
 * class access to private fields and methods.
 */
package com.cytavan.tastefashion.ui.activity;

import com.cytavan.tastefashion.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Adress;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AddressDeleteConfirmListener;
import unnamed.AddressListAdapter;
import unnamed.AnimationToggleRunnable3;
import unnamed.AppConfig;
import unnamed.DialogDismissListener2;
import unnamed.LoadAddressListTask;
import unnamed.PageTracker;
import unnamed.ScaleAnimationListener5;

public class AddressListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	private PullToRefreshListView pullListView;
	private AddressListAdapter adapter;
	/**
	 * The adapter is built over this same list object. onItemClick indexes into it, and
	 * getAddresses hands it out.
	 */
	private List<Adress> addresses;
	/**
	 * Set to true when an edit screen returns result 3; otherwise it changes only through the
	 * static accessors.
	 */
	private boolean needsRefresh = false;
	/**
	 * The INTENT_BUNDLE extra from the launching intent, or null when the caller passed none.
	 * onActivityResult uses it to decide whether this screen closes after an edit.
	 */
	private Bundle intentBundle;

	/**
	 * Replaced with a new SpringSystem on every toggleAnimation call.
	 */
	private SpringSystem animationController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("AddressListActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("AddressListActivity");
	}

	private void initViews() {
		pullListView = (PullToRefreshListView) findViewById(R.id.listView);
		findViewById(R.id.rightLayout).setVisibility(View.VISIBLE);
		setTitleText("收货地址");
		addresses = new ArrayList<Adress>();
		adapter = new AddressListAdapter(this, addresses, this);
		pullListView.setAdapter(adapter);
		pullListView.setOnItemClickListener(this);
		pullListView.setOnRefreshListener(this);
		((Button) findViewById(R.id.rightBtn)).setText("新增");
		intentBundle = getIntent().getBundleExtra("INTENT_BUNDLE");
		// Requires AppConfig.currentUser to be non-null, since getUserID is called on it. The user
		// id is the task's only argument, and every call in this class passes null as the second
		// constructor argument.
		new LoadAddressListTask(this, null)
				.execute(AppConfig.currentUser.getUserID());
	}

	/**
	 * Static bridge that lets code outside the class open the private delete confirmation for row
	 * idx.
	 */
	public static void toggleAnimation(AddressListActivity self, int idx) {
		self.showDeleteDialog(idx);
	}

	// 确认删除收货地址的对话框
	private void showDeleteDialog(final int idx) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.login_dialog, null);
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		// setContentView runs after show() so that the inflated custom layout replaces the
		// dialog's own content.
		dialog.getWindow().setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		TextView contentTV = (TextView) layout.findViewById(R.id.title);
		TextView leftTV = (TextView) layout.findViewById(R.id.cancel);
		TextView rightTV = (TextView) layout.findViewById(R.id.confirm);
		leftTV.setText("取消");
		rightTV.setText("确定");
		contentTV.setText("删除收货地址？");

		// Cancel and confirm are handled by listener classes. The confirm listener receives both
		// the dialog and idx.
		leftTV.setOnClickListener(new DialogDismissListener2(this, dialog));
		rightTV.setOnClickListener(new AddressDeleteConfirmListener(this,
				dialog, idx));

	}

	/**
	 * Static bridge to the private spring animation on the given view.
	 */
	public static void toggleAnimation(AddressListActivity self, View view) {
		self.toggleAnimation(view);
	}

	private void toggleAnimation(View view) {
		// A fresh system and spring are made on every call, so no spring state carries over
		// between taps.
		animationController = SpringSystem.create();
		Spring zoomValue = animationController.createSpring();
		zoomValue.setSpringConfig(AppConfig.defaultSpringConfig);
		zoomValue.addListener(new ScaleAnimationListener5(this, view));
		AnimationToggleRunnable3 zoomRunnable3 = new AnimationToggleRunnable3(
				this, zoomValue);

		// Picks the direction from the spring's current value: at 0 it targets 1.0, otherwise 0.0.
		// In both cases the runnable is posted 50 ms later on a Handler bound to the calling
		// thread.
		boolean shouldEnlarge = zoomValue.getCurrentValue() == 0.0d;
		if (shouldEnlarge) {
			zoomValue.setEndValue(1.0d);
			// 延时50毫秒执行Runnable
			new Handler().postDelayed(zoomRunnable3, 50L);
		} else {
			zoomValue.setEndValue(0.0d);
			new Handler().postDelayed(zoomRunnable3, 50L);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode. Only 3 is handled; any other result, including
		// a cancel, does nothing.
		switch (resultCode) {
		case 3:
			needsRefresh = true;
			new LoadAddressListTask(this, null)
					.execute(AppConfig.currentUser.getUserID());
			// Without INTENT_BUNDLE, the screen also returns result 3 to its own caller and
			// closes. With the bundle, it stays open on the reloaded list.
			if (intentBundle == null) {
				setResult(3);
				finish();
				overridePendingTransition(R.anim.activity_open,
						R.anim.activity_close);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.rightBtn:
			// Adding opens the edit screen with an empty bundle, so no Address extra is passed.
			launchActivityForResult(this, UpdteAddressActivity.class,
					new Bundle(), 2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The list view counts one row ahead of the data: the first address is clicked as position
		// 1 and read from index 0.
		bundle.putSerializable("Address", addresses.get(position - 1));
		launchActivityForResult(this, UpdteAddressActivity.class, bundle, 2);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh reruns the same load as initViews, with the same user id precondition.
		new LoadAddressListTask(this, null)
				.execute(AppConfig.currentUser.getUserID());
	}

	/**
	 * These static accessors read and write the given instance's private fields directly.
	 */
	public static PullToRefreshListView getListView(
			AddressListActivity accountActivity) {
		return accountActivity.pullListView;
	}

	public static AddressListAdapter getAdapter(
			AddressListActivity accountActivity) {
		return accountActivity.adapter;
	}

	public static List<Adress> getAddresses(AddressListActivity accountActivity) {
		return accountActivity.addresses;
	}

	public static boolean isNeedsRefresh(AddressListActivity accountActivity) {
		return accountActivity.needsRefresh;
	}

	public static void setNeedsRefresh(AddressListActivity accountActivity,
			boolean needs) {
		accountActivity.needsRefresh = needs;
	}

	public static Bundle getIntentBundle(AddressListActivity accountActivity) {
		return accountActivity.intentBundle;
	}

}
