/*
 * Shows two pull-to-refresh user lists, a following list and a fans list, as pages of a ViewPager
 * switched by two radio-button tabs. setUpContent reads type, userID and userName from the
 * "INTENT_BUNDLE" extra, builds both pages, picks the starting page and title, and starts
 * LoadFansTask and LoadFollowingTask. Pull gestures reset or advance one page counter, chosen by
 * which tab is checked, and then start the matching task again. Lists, adapters, tabs, list views
 * and counters are exposed through getters, and each getter or setter is mirrored by a static
 * method that takes the activity and forwards to it.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttentionPageChangeListener;
import unnamed.AttentionPagerAdapter;
import unnamed.FansAdapter;
import unnamed.FollowingAdapter;
import unnamed.LoadFansTask;
import unnamed.LoadFollowingTask;
import unnamed.PageStatisticsHelper;

public class AttentionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	/**
	 * Widgets
	 */
	private ViewPager viewPager;
	private List<View> pageViews;
	private PullToRefreshListView attentionListView,
								  fansListView;
	private RadioButton attentionTab,
						fansTab;
	/**
	 * Data
	 */
	private String 	userName;
	/**
	 * userId stays -1 when the bundle has no userID, and -1 selects the titles for the current
	 * user. A listType of 0 opens on the first tab and 1 on the second; any other value checks
	 * neither tab. Both page counters start at 1.
	 */
	private int 	userId, 
					listType = -1,	//默认
					attentionPage = 1,
					fansPage = 1;

	/**
	 * Created empty in setUpContent and handed to the adapters; other code reaches them through
	 * getAttentionUsers and getFansUsers.
	 */
	private List<User> attentionUsers,
						fansUsers;

	private FansAdapter attentionAdapter;
	private FollowingAdapter fansAdapter;
	private AttentionPagerAdapter pagerAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention);
		setUpContent();
	}
	
	private void setUpContent(){
		attentionUsers = new ArrayList<User>();
		fansUsers = new ArrayList<User>();
		
		// Requires a Bundle under "INTENT_BUNDLE", the key launchActivityWithBundle in
		// BaseActivity uses; without it bundle is null and the getInt call below throws
		// NullPointerException.
		Bundle bundle = getIntent().getBundleExtra("INTENT_BUNDLE");

		listType = bundle.getInt("type", -1);
		userId = bundle.getInt("userID", -1);
		userName = bundle.getString("userName");
		
		attentionTab = (RadioButton) findViewById(R.id.attention_attention_tab);
		fansTab = (RadioButton) findViewById(R.id.attention_fans_tab);
		

		// Cleared first so the title stays empty when listType is neither 0 nor 1.
		setTitleText("");
		
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		pageViews = new ArrayList<View>();
		
		final LayoutInflater inflater = getLayoutInflater();
		
		View page_1 = inflater.inflate(R.layout.listview, null);
		View page_2 = inflater.inflate(R.layout.listview, null);

		attentionTab.setText("关注");
		fansTab.setText("粉丝");
		
		attentionListView = (PullToRefreshListView) page_1.findViewById(R.id.listView);
		fansListView = (PullToRefreshListView) page_2.findViewById(R.id.listView);
		
		// page_2, which holds fansListView, is added first, so pager item 0 shows fansListView and
		// item 1 shows attentionListView.
		pageViews.add(page_2);
		pageViews.add(page_1);
		
		attentionAdapter = new FansAdapter(this, getApplicationContext(), attentionUsers);
		fansAdapter = new FollowingAdapter(this, getApplicationContext(), fansUsers);
		
		attentionListView.setAdapter(attentionAdapter);
		fansListView.setAdapter(fansAdapter);
		
		// One listener serves both lists; the callbacks pick what to load from the checked tab,
		// not from the refreshView they are given.
		attentionListView.setOnRefreshListener(this);
		fansListView.setOnRefreshListener(this);

		pagerAdapter = new AttentionPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		
		viewPager.setOnPageChangeListener(new AttentionPageChangeListener(this));
		
		/*根据点击进入的页面来进行相应的切换*/
		if(listType == 0) {
			attentionTab.setChecked(true);
			// listType is used directly as the page index, so 0 selects item 0 and 1 selects item
			// 1.
			viewPager.setCurrentItem(listType);
			if(userId == -1) {
				setTitleText("我的关注");
			}else {
				setTitleText(userName + "的关注");
			}
		}
		if(listType == 1) {
			fansTab.setChecked(true);
			viewPager.setCurrentItem(listType);
			if(userId == -1) {
				setTitleText("我的粉丝");
			}else {
				setTitleText(userName + "的粉丝");
			}
		}
		
		// Both lists load once at startup whatever listType is, with the same null second argument
		// the refresh paths pass.
		new LoadFansTask(this, null).execute();
		new LoadFollowingTask(this, null).execute();
	}
	
	/**
	 * Only the checked tab's counter is reset; if neither tab is checked the pull starts no task.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(attentionTab.isChecked()) {
			// Pull-down restarts paging at page 1 before reloading; each task pages on the
			// counter it reads (LoadFollowingTask fansPage, LoadFansTask attentionPage).
			fansPage = 1;
			new LoadFollowingTask(this, null).execute();
		}
		if(fansTab.isChecked()) {
			attentionPage = 1;
			new LoadFansTask(this, null).execute();
		}
		
	}

	/**
	 * Pull-up advances the counter before starting the task, so after the first load at page 1 a
	 * single pull-up moves the counter to 2. If neither tab is checked nothing is loaded.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(attentionTab.isChecked()) {
			fansPage ++;
			new LoadFollowingTask(this, null).execute();
		}
		if(fansTab.isChecked()) {
			attentionPage ++;
			new LoadFansTask(this, null).execute();
		}
	}
	
	@Override
	public void onClick_Event(View view) {
		super.onClick_Event(view);
		super.onClick_Event(view);
		// Tab taps switch the pager item and the title; the first tab maps to item 0 and the
		// second to item 1.
		switch(view.getId()) {
		case R.id.attention_attention_tab:
			viewPager.setCurrentItem(0);
			if(userId == -1) {
				setTitleText("我的关注");
			}else {
				setTitleText(userName + "的关注");
			}
			break;
		case R.id.attention_fans_tab:
			viewPager.setCurrentItem(1);
			if(userId == -1) {
				setTitleText("我的粉丝");
			}else {
				setTitleText(userName + "的粉丝");
			}
			break;
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the named page started in onResume, after the base class's own onPause report.
		PageStatisticsHelper.onPageEnd("AttentionActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("AttentionActivity");//统计页面
	}
	/*
	 * Getters and Setters
	 */
	public RadioButton getAttentionTab() {
		return attentionTab;
	}

	public RadioButton getFansTab() {
		return fansTab;
	}

	public int getAttentionPage() {
		return attentionPage;
	}

	public void setAttentionPage(int attentionPage) {
		this.attentionPage = attentionPage;
	}

	public int getUserId() {
		return userId;
	}

	public int getFansPage() {
		return fansPage;
	}

	public void setFansPage(int fansPage) {
		this.fansPage = fansPage;
	}

	public List<User> getAttentionUsers() {
		return attentionUsers;
	}

	public List<User> getFansUsers() {
		return fansUsers;
	}

	public FansAdapter getAttentionAdapter() {
		return attentionAdapter;
	}

	public FollowingAdapter getFansAdapter() {
		return fansAdapter;
	}

	public String getUserName() {
		return userName;
	}

	public PullToRefreshListView getAttentionListView() {
		return attentionListView;
	}

	public PullToRefreshListView getFansListView() {
		return fansListView;
	}
	/**
	 * Static forwarders: each takes the activity and calls the instance method of the same name,
	 * returning its result.
	 */
	public static RadioButton getAttentionTab(AttentionActivity a) { return a.getAttentionTab(); }
	public static RadioButton getFansTab(AttentionActivity a) { return a.getFansTab(); }
	public static int getAttentionPage(AttentionActivity a) { return a.getAttentionPage(); }
	public static void setAttentionPage(AttentionActivity a, int page) { a.setAttentionPage(page); }
	public static int getUserId(AttentionActivity a) { return a.getUserId(); }
	public static int getFansPage(AttentionActivity a) { return a.getFansPage(); }
	public static void setFansPage(AttentionActivity a, int page) { a.setFansPage(page); }
	public static List<User> getAttentionUsers(AttentionActivity a) { return a.getAttentionUsers(); }
	public static List<User> getFansUsers(AttentionActivity a) { return a.getFansUsers(); }
	public static FansAdapter getAttentionAdapter(AttentionActivity a) { return a.getAttentionAdapter(); }
	public static FollowingAdapter getFansAdapter(AttentionActivity a) { return a.getFansAdapter(); }
	public static String getUserName(AttentionActivity a) { return a.getUserName(); }
	public static PullToRefreshListView getAttentionListView(AttentionActivity a) { return a.getAttentionListView(); }
	public static PullToRefreshListView getFansListView(AttentionActivity a) { return a.getFansListView(); }


	

}
