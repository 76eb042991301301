/*
 * Shows two tabs of chef cards, each a pull-to-refresh grid inside a ViewPager page with its own
 * list, adapter and page counter. The "is_chef" intent extra picks the tab labels, the title and
 * which pair of load tasks fills the tabs, and initViews requests both tabs once. Pull down sets
 * the checked tab's counter back to 1 and pull up raises it by one; either way that tab's task is
 * started again with this activity. The checked radio button decides which tab a refresh, a tap or
 * a pager move applies to. Tapping a chef opens ChefDetailActivity.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.StarChefInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ChefPagerAdapter;
import unnamed.ChefTabPageChangeListener;
import unnamed.LoadStarChefsAltTask;
import unnamed.LoadStarChefsFavAltTask;
import unnamed.LoadStarChefsFavTask;
import unnamed.LoadStarChefsTask;
import unnamed.PageStatisticsHelper;
import unnamed.StarChefAdapter2;

/**
 * 名厨汇/食友汇(The activity of show a list of chefs)
 * 
 */
public class StarChefActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<GridView> {
	private RadioButton firstTabButton;
	private RadioButton secondTabButton;
	private ViewPager viewPager;
	private List<View> pageViews;
	private StarChefAdapter2 firstAdapter;
	private StarChefAdapter2 secondAdapter;
	private PullToRefreshGridView firstGridView;
	private PullToRefreshGridView secondGridView;
	private ChefPagerAdapter pagerAdapter;
	private List<StarChefInfo> firstChefList;
	private List<StarChefInfo> secondChefList;// 第二页的厨师列表
	private DisplayImageOptions imageOptions;// Image显示相关配置信息
	private DisplayImageOptions secondaryImageOptions;// Image显示相关配置信息
	/**
	 * Read once from the "is_chef" extra in initViews and never changed afterwards; it is also
	 * forwarded to ChefDetailActivity.
	 */
	private boolean isChef = false;// 是否是认证厨师
	/**
	 * Starts at 1, goes back to 1 on pull down and up by one on each pull up of the first tab;
	 * setRecommendPage lets other classes change it too.
	 */
	private int firstPage = 1;// 第一页签加载的页码
	private int secondPage = 1;// 第二页签加载的页码

	// Accessors for the load tasks, the adapter and the listeners. "Recommend" is the first tab,
	// "rank" the second.
	public static boolean isChef(StarChefActivity activity) {
		return activity.isChef;
	}

	public static RadioButton getRecommendRadio(StarChefActivity activity) {
		return activity.firstTabButton;
	}

	public static RadioButton getRankRadio(StarChefActivity activity) {
		return activity.secondTabButton;
	}

	public static int getRecommendPage(StarChefActivity activity) {
		return activity.firstPage;
	}

	public static void setRecommendPage(StarChefActivity activity, int page) {
		activity.firstPage = page;
	}

	public static int getRankPage(StarChefActivity activity) {
		return activity.secondPage;
	}

	public static void setRankPage(StarChefActivity activity, int page) {
		activity.secondPage = page;
	}

	public static List<StarChefInfo> getChefList(StarChefActivity activity) {
		return activity.firstChefList;
	}

	public static List<StarChefInfo> getRankList(StarChefActivity activity) {
		return activity.secondChefList;
	}

	public static StarChefAdapter2 getChefAdapter(StarChefActivity activity) {
		return activity.firstAdapter;
	}

	public static StarChefAdapter2 getRankAdapter(StarChefActivity activity) {
		return activity.secondAdapter;
	}

	public static PullToRefreshGridView getChefGrid(StarChefActivity activity) {
		return activity.firstGridView;
	}

	public static PullToRefreshGridView getRankGrid(StarChefActivity activity) {
		return activity.secondGridView;
	}

	/** Options for the chefs' head images. */
	public static DisplayImageOptions getGridImageOptions(StarChefActivity activity) {
		return activity.imageOptions;
	}

	/** Options for the chefs' cover images. */
	public static DisplayImageOptions getListImageOptions(StarChefActivity activity) {
		return activity.secondaryImageOptions;
	}

	/**
	 * 当activity被创建时信息调用方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_chef);
		initViews();
	}

	/**
	 * 初始化用户界面元素
	 */
	private void initViews() {
		imageOptions = AppUtils.getImageOptions();// 加载 Image配置
		secondaryImageOptions = AppUtils.getSecondaryImageOptions();// 加载 Image配置
		firstChefList = new ArrayList<StarChefInfo>();
		secondChefList = new ArrayList<StarChefInfo>();
		// A missing extra yields false, which gives the "推荐"/"排名" tabs and the non-chef tasks.
		isChef = getIntent().getBooleanExtra("is_chef", false);
		firstTabButton = (RadioButton) findViewById(R.id.radio_choose);
		secondTabButton = (RadioButton) findViewById(R.id.radio_evaluation);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// 实例化ViewPager数据源
		pageViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		// Both pages come from the same layout, so each holds a view with id grid_Chef_list. The
		// grids are looked up inside view1 and view2 because the pages are not yet attached to the
		// activity's view tree, so findViewById on the activity would not reach them.
		View view1 = mInflater.inflate(R.layout.viewpager_chef, null);
		View view2 = mInflater.inflate(R.layout.viewpager_chef, null);
		// 查找控件
		firstGridView = (PullToRefreshGridView) view1.findViewById(R.id.grid_Chef_list);
		secondGridView = (PullToRefreshGridView) view2.findViewById(R.id.grid_Chef_list);
		// 添加到数据源
		pageViews.add(view1);
		pageViews.add(view2);
		// Each adapter is given its own tab's list, so the two tabs' contents stay apart.
		firstAdapter = new StarChefAdapter2(this, this, firstChefList);// 实例化适配器
		secondAdapter = new StarChefAdapter2(this, this, secondChefList);// 实例化适配器
		// 设置适配器
		firstGridView.setAdapter(firstAdapter);
		secondGridView.setAdapter(secondAdapter);
		// 设置单击事件
		firstGridView.setOnItemClickListener(this);
		secondGridView.setOnItemClickListener(this);
		// This activity handles refreshes from both grids and tells them apart only by which tab
		// button is checked, not by the refreshView argument.
		firstGridView.setOnRefreshListener(this);
		secondGridView.setOnRefreshListener(this);
		pagerAdapter = new ChefPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		// Swipes go to ChefTabPageChangeListener, which gets this activity; button taps move the
		// pager in onClick_Event.
		viewPager.setOnPageChangeListener(new ChefTabPageChangeListener(this));
		// The first tab is checked before any request starts, so handlers that test isChecked see
		// the first tab from the start.
		firstTabButton.setChecked(true);
		viewPager.setCurrentItem(0);
		// Each branch starts the first-tab task and then the second-tab task while both page
		// counters are still 1.
		if (isChef) {
			firstTabButton.setText("认证厨师");
			secondTabButton.setText("厨师");
			setTitleText("名厨汇");// 设置页面标题
			// 获取推荐的名厨
			new LoadStarChefsAltTask(this, null).execute();
			// 获取排名的名厨
			new LoadStarChefsFavAltTask(this, null).execute();
		} else {
			firstTabButton.setText("推荐");
			secondTabButton.setText("排名");
			setTitleText("食友汇");// 设置页面标题
			// 获取推荐的名厨
			new LoadStarChefsTask(this, null).execute();
			// 获取排名的名厨
			new LoadStarChefsFavTask(this, null).execute();
		}
	}

	/**
	 * 下拉刷新时，从第一页重新请求数据
	 * 
	 * @param refreshView
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// 判断哪一页需要刷新
		if (firstTabButton.isChecked()) {
			// 重置该页页码
			firstPage = 1;
			// 请求数据
			if (isChef) {
				// 获取推荐的名厨
				new LoadStarChefsAltTask(this, null).execute();
			} else {
				// 获取推荐的名厨
				new LoadStarChefsTask(this, null).execute();
			}
		}
		if (secondTabButton.isChecked()) {
			// 重置该页页码
			secondPage = 1;
			// 请求数据
			if (isChef) {
				// 获取排名的名厨
				new LoadStarChefsFavAltTask(this, null).execute();
			} else {
				// 获取排名的名厨
				new LoadStarChefsFavTask(this, null).execute();
			}
		}
	}

	/**
	 * 上拉加载时，请求下一页数据
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// 判断哪一页需要刷新
		if (firstTabButton.isChecked()) {
			// The counter is raised before the task starts, so getRecommendPage returns the new
			// number during that load. After the first load at 1, one pull up makes it 2 and the
			// next makes it 3.
			firstPage += 1;
			// 请求数据
			if (isChef) {
				// 获取推荐的名厨
				new LoadStarChefsAltTask(this, null).execute();
			} else {
				// 获取推荐的名厨
				new LoadStarChefsTask(this, null).execute();
			}
		}
		if (secondTabButton.isChecked()) {
			// As for the first tab, the counter is raised first and then the rank task is started.
			secondPage += 1;
			// 请求数据
			if (isChef) {
				// 获取排名的名厨
				new LoadStarChefsFavAltTask(this, null).execute();
			} else {
				// 获取排名的名厨
				new LoadStarChefsFavTask(this, null).execute();
			}
		}
	}

	/**
	 * 当按钮或控件被点击时信息调用方法
	 * 
	 * @param v
	 *            View控件
	 */
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		// The pager moves only if the tapped button is now checked: page 0 for the first button, 1
		// for the second.
		switch (v.getId()) {
		case R.id.radio_choose:
			if (firstTabButton.isChecked()) {
				viewPager.setCurrentItem(0);
			}
			break;
		case R.id.radio_evaluation:
			if (secondTabButton.isChecked()) {
				viewPager.setCurrentItem(1);
			}
			break;
		}
	}

	/**
	 * 网格项被单击时信息调用方法
	 * 
	 * @param grid
	 *            AdapterView控件
	 * @param v
	 *            View控件
	 * @param position
	 *            该控件在所在组中的位置
	 * @param id
	 *            AdapterView底层视图的id
	 */
	@Override
	public void onItemClick(AdapterView<?> grid, View v, int position, long id) {
		Intent intent = new Intent(getApplicationContext(), ChefDetailActivity.class);
		// position is used as-is as an index into the list of whichever tab is checked. The same
		// "is_chef" flag that chose the tasks goes to the detail screen along with the chef's user
		// id.
		if (firstTabButton.isChecked()) {
			intent.putExtra("ChefID", firstChefList.get(position).getUserID());
			intent.putExtra("is_chef", isChef);
		}
		if (secondTabButton.isChecked()) {
			intent.putExtra("ChefID", secondChefList.get(position).getUserID());
			intent.putExtra("is_chef", isChef);
		}
		// The transition is overridden right after startActivity, so next_enter/next_exit replace
		// the default animation.
		startActivity(intent);
		// 屏幕跳转时的动画
		overridePendingTransition(R.anim.next_enter, R.anim.next_exit);
	}

	/**
	 * 后台暂停时调用
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same name "StarChefActivity", so start and
		// end reports match.
		PageStatisticsHelper.onPageEnd("StarChefActivity");
	}

	/**
	 * 页面重新获取焦点时调用
	 */
	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("StarChefActivity");
	}
}
