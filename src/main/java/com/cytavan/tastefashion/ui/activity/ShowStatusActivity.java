/*
 * Lists shows in a pull-to-refresh list for the logged-in user. initView wires the adapter over
 * data and runs LoadShowListTask with the current user's id, and each pull runs the task again
 * after changing page. The task and adapter reach data, adapter, list and page through the static
 * accessors.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Showinfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShowStatusAdapter;
import unnamed.LoadShowListTask;
import unnamed.AppUtils;
import unnamed.PageStatisticsHelper;
import unnamed.AppConfig;

public class ShowStatusActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private PullToRefreshListView refreshLv;
	private ShowStatusAdapter adapter;
	private DisplayImageOptions options;
	/**
	 * Page to load, starting at 1; only the two refresh callbacks change it.
	 */
	private int page = 1;
	private List<Showinfo> data;

	// Accessors for the load task, the adapter and its click listeners.
	public static List<Showinfo> getStatuses(ShowStatusActivity activity) {
		return activity.data;
	}

	public static ShowStatusAdapter getStatusAdapter(ShowStatusActivity activity) {
		return activity.adapter;
	}

	public static PullToRefreshListView getRefreshList(ShowStatusActivity activity) {
		return activity.refreshLv;
	}

	public static int getPage(ShowStatusActivity activity) {
		return activity.page;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_status);
		initView();
	}

	private void initView() {
		options = AppUtils.getDisplayOptions();
		setTitleText("晒图动态");
		refreshLv = (PullToRefreshListView) findViewById(R.id.lv_refresh);
		data = new ArrayList<Showinfo>();
		adapter = new ShowStatusAdapter(this, data, this);
		refreshLv.setAdapter(adapter);
		refreshLv.setOnRefreshListener(this);
		// AppConfig.currentUser must be set before this screen opens, since its id is read here
		// and on every refresh.
		new LoadShowListTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull down restarts at page 1, while pull up below asks for the next page; the new value
		// is what getPage hands to the load task.
		page = 1;
		new LoadShowListTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page++;
		new LoadShowListTask(this, null).execute(AppConfig.currentUser.getUserID());
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
	}

	/**
	 * Page statistics close here and reopen in onResume under this class's name.
	 */
	@Override
	public void onPause() {
		super.onPause();
		PageStatisticsHelper.onPageEnd("ShowStatusActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ShowStatusActivity");
	}
}
