/*
 * Lists the signed-in user's menus in a pull-to-refresh list and opens a menu's details when one
 * is tapped. onCreate inflates the layout, and initViews wires one shared menuList into the
 * adapter, registers this activity as the refresh and click listener, and starts a MenuLoadTask
 * for the current user. A pull-down resets page to 1 before starting a new task, and a pull-up
 * advances page before starting one. The static accessors hand the list, adapter, view, page and
 * image options to code outside the class.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.MenuListAdapter2;
import unnamed.MenuLoadTask;
import unnamed.PageTracker;

public class MyMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView menuListView;
	private List<MenuIndex> menuList;
	private MenuListAdapter2 adapter;
	/**
	 * Page number for loading, starting at 1; only the two refresh callbacks change it after
	 * creation.
	 */
	private int page = 1;
	private DisplayImageOptions imageOptions;

	// Accessors for the load task and the list adapter.
	public static List<MenuIndex> getMenuList(MyMenuActivity activity) {
		return activity.menuList;
	}

	public static MenuListAdapter2 getAdapter(MyMenuActivity activity) {
		return activity.adapter;
	}

	public static PullToRefreshListView getListView(MyMenuActivity activity) {
		return activity.menuListView;
	}

	public static int getPage(MyMenuActivity activity) {
		return activity.page;
	}

	public static DisplayImageOptions getImageOptions(MyMenuActivity activity) {
		return activity.imageOptions;
	}

	private void initViews()
	{
		imageOptions = AppUtils.getImageOptions();
		setTitleText("我的菜谱");
		menuListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// The adapter is built over this same list instance, which getMenuList also returns.
		menuList = new ArrayList<MenuIndex>();
		adapter = new MenuListAdapter2(this, menuList, this);
		menuListView.setAdapter(adapter);
		menuListView.setOnRefreshListener(this);
		menuListView.setOnItemClickListener(this);
		// Needs a signed-in user, because AppConfig.currentUser is dereferenced here and in both
		// refresh callbacks.
		new MenuLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 1;
		new MenuLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-up moves to the next page, so after the first load page goes from 1 to 2.
		page++;
		new MenuLoadTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onClick_Event(View view) {
		super.onClick_Event(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_menu);
		initViews();

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(this, MenuDetailsActivity.class);
			// The refresh list counts its header row as position 0, so the first menu arrives as
			// position 1 and maps to menuList index 0.
			intent.putExtra("MenuID", menuList.get(position - 1).getId());
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	public void onPause(){
		super.onPause();
	    PageTracker.onPageEnd("MyMenuActivity");
	}
	
	@Override
	public void onResume(){
		super.onResume();
	    PageTracker.onPageStart("MyMenuActivity");
	}
}
