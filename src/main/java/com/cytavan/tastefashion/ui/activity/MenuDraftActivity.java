/*
 * Lists the logged-in user's recipe drafts in a pull-to-refresh list and pages through them.
 * MenuDraftLoadTask does the loading and reaches the page number, the shared drafts list, the
 * adapter and the list view through the static accessors. Pulling down reloads from page 1, and
 * pulling up asks for the next page. Tapping a draft opens PublishMenuActivity for it, and a
 * result code of 3 brings the list back to page 1. Every load reads AppConfig.currentUser's id
 * directly, so the screen expects a logged-in user.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelDraftClickListener;
import unnamed.DeleteDraftClickListener;
import unnamed.DraftAdapter;
import unnamed.MenuDraftToggleRunnable;
import unnamed.DraftScaleListener;
import unnamed.MenuDraftLoadTask;
import unnamed.AppUtils;
import unnamed.PageTracker;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;

/**
 * 草稿箱
 * 
 */
public class MenuDraftActivity extends BaseActivity implements OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView pullListView;
	private DraftAdapter draftAdapter;
	private List<MenuIndex> drafts;
	private DisplayImageOptions imageOptions;
	/**
	 * The 1-based page the load task requests. It is reset to 1 on pull-down and on result code 3,
	 * and goes up by one on each pull-up.
	 */
	private int pageIndex = 1;
	
	private SpringSystem animatorHelper;

	// Accessors for the load task, the adapter and its click listener.
	public static List<MenuIndex> getDrafts(MenuDraftActivity activity) {
		return activity.drafts;
	}

	public static DraftAdapter getDraftAdapter(MenuDraftActivity activity) {
		return activity.draftAdapter;
	}

	public static DisplayImageOptions getImageOptions(MenuDraftActivity activity) {
		return activity.imageOptions;
	}

	public static int getPageIndex(MenuDraftActivity activity) {
		return activity.pageIndex;
	}

	public static PullToRefreshListView getPullListView(MenuDraftActivity activity) {
		return activity.pullListView;
	}

	public static void animateView(MenuDraftActivity activity, View viewObject) {
		activity.animateView(viewObject);
	}

	public static void showDeleteDialog(MenuDraftActivity activity, int id) {
		activity.showDeleteDialog(id);
	}

	/**
	 * viewObject为对应需要被监听的控件
	 */
	private void animateView(View viewObject) {
		// Same pattern as on the recipe screen: a fresh spring per call, given an end value and
		// handed to MenuDraftToggleRunnable, which is posted after 50 ms.
		animatorHelper = SpringSystem.create();
		Spring animationValue = animatorHelper.createSpring();
		animationValue.setSpringConfig(AppConfig.defaultSpringConfig);
		animationValue.addListener(new DraftScaleListener(MenuDraftActivity.this, viewObject));
		MenuDraftToggleRunnable animationRunnable = new MenuDraftToggleRunnable(MenuDraftActivity.this, animationValue);
		if (animationValue.getCurrentValue() == 0) {
			animationValue.setEndValue(1);
			new Handler().postDelayed(animationRunnable, 50);
		} else {
			animationValue.setEndValue(0);
			new Handler().postDelayed(animationRunnable, 50);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_draft);
		initViews();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch tests resultCode, not requestCode, so any activity started for a result that
		// returns 3 triggers a reload from page 1.
		switch(resultCode) {
		case 3:
			pageIndex = 1;
			new MenuDraftLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
			break;
		}
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageIndex = 1;
		// The task reads pageIndex through getPageIndex, so the field has to be set before execute
		// is called.
		new MenuDraftLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before the task starts: from page 1, one pull-up requests page 2 and a
		// second requests page 3.
		pageIndex++;
		new MenuDraftLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
	}
	
	private void showDeleteDialog(int id) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_delete_draft, null); 
		final Dialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window gets the custom layout, so the layout replaces the
		// default dialog content.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView cancelBtn = (TextView) layout.findViewById(R.id.cancel_btn);
		TextView deleteBtn = (TextView) layout.findViewById(R.id.confirm_btn);
		
		cancelBtn.setText("取消");
		deleteBtn.setText("确定");
		title.setText("删除草稿？");
		cancelBtn.setOnClickListener(new CancelDraftClickListener(MenuDraftActivity.this, dialog));
		// Both listeners receive the dialog, and the delete listener also receives the draft id
		// given to showDeleteDialog.
		deleteBtn.setOnClickListener(new DeleteDraftClickListener(MenuDraftActivity.this, dialog, id));
	}
	
	private void initViews() {
		setTitleText("草稿箱");
		pullListView = (PullToRefreshListView) findViewById(R.id.listview);
		((LinearLayout)findViewById(R.id.title_holder)).setBackgroundResource(R.color.white);
		imageOptions = AppUtils.createImageOptions();
		drafts = new ArrayList<MenuIndex>();
		// The adapter holds the same drafts list that the load task reaches through getDrafts.
		draftAdapter = new DraftAdapter(MenuDraftActivity.this, drafts, this);
		pullListView.setAdapter(draftAdapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(this);
		// The first load runs with pageIndex at its initial value of 1.
		new MenuDraftLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, PublishMenuActivity.class);
		// PullToRefreshListView places a header row at position 0, so item positions are shifted
		// by one: position 1 maps to drafts[0]. The draft is opened with request code 4.
		intent.putExtra("DraftMenuID", drafts.get(position - 1).getId());
		startActivityForResult(intent, 4);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("MenuDraftActivity");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("MenuDraftActivity");
	}
}
