/*
 * Shows the user's orders in five swipeable tabs: all orders plus four status views, each backed
 * by its own fragment. onCreate binds the radio tabs and the pager, then initPager builds the
 * fragments once and hands them to OrderPagerAdapter along with an OrderTabPageListener. Tapping a
 * tab moves the pager to that tab's page and asks the fragment to load only on the first visit.
 * The isTabNLoaded flags record those visits and are shared with the page listener through the
 * static accessors. Results returned to this activity reload the matching tab.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.cytavan.tastefashion.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderListFragment;
import unnamed.OrderPagerAdapter;
import unnamed.OrderTabPageListener;
import unnamed.PageTracker;
import unnamed.WaitEvaluateOrderFragment;
import unnamed.WaitGetOrderFragment;
import unnamed.WaitPayOrderFragment;
import unnamed.WaitSendOrderFragment;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

	// 切换滑动界面
	private ViewPager viewPager;
	private OrderListFragment allFragment;
	private WaitPayOrderFragment pendingFragment;
	private WaitSendOrderFragment shippedFragment;
	private WaitGetOrderFragment receivedFragment;
	private WaitEvaluateOrderFragment doneFragment;
	private RadioButton tabAll;
	private RadioButton tabPending;
	private RadioButton tabShipped;
	private RadioButton tabReceived;
	private RadioButton tabDone;
	/**
	 * Flags for pages 1 to 4 (tabs 2 to 5). Once a flag is true, tapping that tab no longer
	 * triggers a load for its page.
	 */
	private boolean isTab2Loaded;
	private boolean isTab3Loaded;
	private boolean isTab4Loaded;
	private boolean isTab5Loaded;
	private List<Fragment> fragments;

	// Accessors for the tab/page listener.
	public static RadioButton getTabAll(MyOrderActivity activity) {
		return activity.tabAll;
	}

	public static RadioButton getTabPending(MyOrderActivity activity) {
		return activity.tabPending;
	}

	public static RadioButton getTabShipped(MyOrderActivity activity) {
		return activity.tabShipped;
	}

	public static RadioButton getTabReceived(MyOrderActivity activity) {
		return activity.tabReceived;
	}

	public static RadioButton getTabDone(MyOrderActivity activity) {
		return activity.tabDone;
	}

	public static WaitPayOrderFragment getPendingFragment(MyOrderActivity activity) {
		return activity.pendingFragment;
	}

	public static WaitSendOrderFragment getShippedFragment(MyOrderActivity activity) {
		return activity.shippedFragment;
	}

	public static WaitGetOrderFragment getReceivedFragment(MyOrderActivity activity) {
		return activity.receivedFragment;
	}

	public static WaitEvaluateOrderFragment getDoneFragment(MyOrderActivity activity) {
		return activity.doneFragment;
	}

	public static boolean isTab2Loaded(MyOrderActivity activity) {
		return activity.isTab2Loaded;
	}

	public static void setTab2Loaded(MyOrderActivity activity, boolean loaded) {
		activity.isTab2Loaded = loaded;
	}

	public static boolean isTab3Loaded(MyOrderActivity activity) {
		return activity.isTab3Loaded;
	}

	public static void setTab3Loaded(MyOrderActivity activity, boolean loaded) {
		activity.isTab3Loaded = loaded;
	}

	public static boolean isTab4Loaded(MyOrderActivity activity) {
		return activity.isTab4Loaded;
	}

	public static void setTab4Loaded(MyOrderActivity activity, boolean loaded) {
		activity.isTab4Loaded = loaded;
	}

	public static boolean isTab5Loaded(MyOrderActivity activity) {
		return activity.isTab5Loaded;
	}

	public static void setTab5Loaded(MyOrderActivity activity, boolean loaded) {
		activity.isTab5Loaded = loaded;
	}

	/**
	 * Must run after setContentView, as onCreate arranges, since findViewById searches the
	 * inflated layout.
	 */
	private void initViews() {
		setTitleText("我的订单");
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		tabAll = (RadioButton) findViewById(R.id.tab_all);
		tabPending = (RadioButton) findViewById(R.id.tab_pending);
		tabShipped = (RadioButton) findViewById(R.id.tab_shipped);
		tabReceived = (RadioButton) findViewById(R.id.tab_received);
		tabDone = (RadioButton) findViewById(R.id.tab_done);
	}

	/**
	 * 初始化ViewPager
	 */
	private void initPager() 
	{
		fragments = new ArrayList<Fragment>();
		// Each fragment is created only while its field is still null, so a second initPager call
		// reuses the same instances. The all-orders list is asked to load right away, while the
		// other tabs wait for their first visit.
		if (allFragment == null) {
			allFragment = new OrderListFragment();
			// 重新加载数据
			allFragment.reloadOrders();
		}
		if (pendingFragment == null) {
			pendingFragment = new WaitPayOrderFragment();
		}
		if (shippedFragment == null) {
			shippedFragment = new WaitSendOrderFragment();
		}
		if (receivedFragment == null) {
			receivedFragment = new WaitGetOrderFragment();
		}
		if (doneFragment == null) {
			doneFragment = new WaitEvaluateOrderFragment();
		}
		// The add order fixes the page indices that onClick_Event uses: 0 all, 1 pending, 2
		// shipped, 3 received, 4 done.
		fragments.add(allFragment);
		fragments.add(pendingFragment);
		fragments.add(shippedFragment);
		fragments.add(receivedFragment);
		fragments.add(doneFragment);
		// ViewPager keeps this many pages on each side of the current one, so with five pages
		// every fragment stays attached. For example, from page 0, pages 1 to 4 are all retained.
		viewPager.setOffscreenPageLimit(4);
		
		// The casts succeed because fragments was created as an ArrayList just above.
		OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(), (ArrayList<Fragment>) fragments);
		viewPager.setAdapter(orderPagerAdapter);
		orderPagerAdapter.setFragments((ArrayList<Fragment>) fragments);
		viewPager.setOnPageChangeListener(new OrderTabPageListener(this));
		viewPager.setCurrentItem(0);
	}


	@Override
	public void onClick_Event(View view) {
		super.onClick_Event(view);
		// Worked case: the first tap on tab_shipped shows page 2, sets isTab3Loaded and calls
		// shippedFragment.reload(). Later taps only switch pages.
		switch (view.getId()) {
		case R.id.tab_all: {
			viewPager.setCurrentItem(0);
			break;
		}
		case R.id.tab_pending: {
			viewPager.setCurrentItem(1);
			if(!isTab2Loaded)
			{
				isTab2Loaded = true;
				if(pendingFragment != null)
				{
					pendingFragment.loadOrders();
				}
			}
			break;
		}
		case R.id.tab_shipped: {
			viewPager.setCurrentItem(2);
			if(!isTab3Loaded)
			{
				isTab3Loaded = true;
				if(shippedFragment != null)
				{
					shippedFragment.reload();
				}
			}
			break;
		}
		case R.id.tab_received: {
			viewPager.setCurrentItem(3);
			if(!isTab4Loaded)
			{
				isTab4Loaded = true;
				if(receivedFragment != null)
				{
					receivedFragment.loadData();
				}
			}
			break;
		}
		case R.id.tab_done: {
			viewPager.setCurrentItem(4);
			if(!isTab5Loaded)
			{
				isTab5Loaded = true;
				if(doneFragment != null)
				{
					doneFragment.loadData();
				}
			}
			break;
		}
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		initViews();
		initPager();

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatch is on resultCode, not requestCode: 1 reloads all orders, 2 the pending tab, 4
		// the received tab and 5 the done tab. Any other code does nothing.
		switch (resultCode) {
		case 1:
			if(allFragment != null)
			{
				allFragment.reloadOrders();
			}
			break;
		case 2:
			if(pendingFragment != null)
			{
				pendingFragment.loadOrders();
			}
			break;
		case 4:
			if(receivedFragment != null)
			{
				receivedFragment.loadData();
			}
			break;
		case 5:
			if(doneFragment != null)
			{
				doneFragment.loadData();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause(){
		super.onPause();
	    // The onPageEnd call here pairs with onPageStart in onResume under the same page name.
	    PageTracker.onPageEnd("MyOrderActivity");
	}
	
	@Override
	public void onResume(){
		super.onResume();
	    PageTracker.onPageStart("MyOrderActivity");
	}
}
