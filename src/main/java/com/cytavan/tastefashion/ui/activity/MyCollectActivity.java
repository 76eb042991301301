/*
 * Runs a two-tab favorites screen. A ViewPager holds two pages inflated from the same layout: one
 * grid of collected menus and one of collected products, each with its own list, adapter and page
 * counter. Load tasks fetch pages and reach that state through the static accessors. Pulling down
 * resets a grid's counter to 1 and reloads it, while pulling up increments the counter and loads
 * the next page. Radio buttons switch pager pages, and CollectPageChangeListener receives page
 * changes made by swiping.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.model.Product;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CollectMenuAdapter;
import unnamed.CollectMenuClickListener;
import unnamed.CollectMenuLoadTask;
import unnamed.CollectProductAdapter;
import unnamed.CollectProductClickListener;
import unnamed.CollectProductLoadTask;
import unnamed.CollectPageChangeListener;
import unnamed.StaticPageAdapter;

public class MyCollectActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2<GridView> {
	private List<MenuIndex> menus;
	private List<Product> products;
	private PullToRefreshGridView menuGridView, productGridView;
	private CollectMenuAdapter menuAdapter;
	private CollectProductAdapter productAdapter;
	/**
	 * Page counters for the load tasks: reset to 1 for a fresh load and incremented for each
	 * further page.
	 */
	private int menuPage = 1, productPage = 1;
	private ViewPager viewPager;
	private StaticPageAdapter pagerAdapter;
	private List<View> pageViews;
	private RadioButton menuTab, productTab;
	private DisplayImageOptions imageOptions;

	public static DisplayImageOptions getImageOptions(MyCollectActivity context) {
		return context.imageOptions;
	}

	public static StaticPageAdapter getPagerAdapter(MyCollectActivity context) {
		return context.pagerAdapter;
	}

	public static int getMenuPage(MyCollectActivity context) {
		return context.menuPage;
	}

	public static List<MenuIndex> getMenus(MyCollectActivity context) {
		return context.menus;
	}

	public static CollectMenuAdapter getMenuAdapter(MyCollectActivity context) {
		return context.menuAdapter;
	}

	public static PullToRefreshGridView getMenuGridView(MyCollectActivity context) {
		return context.menuGridView;
	}

	private void initView() {
		imageOptions = AppUtils.getDisplayOptions();
		setTitleText("收藏");
		menus = new ArrayList<MenuIndex>();
		products = new ArrayList<Product>();
		menuAdapter = new CollectMenuAdapter(this, this, menus);
		productAdapter = new CollectProductAdapter(this, this, products);

		menuTab = (RadioButton) findViewById(R.id.rb_menu);
		productTab = (RadioButton) findViewById(R.id.rb_product);
		viewPager = (ViewPager) findViewById(R.id.pager);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// Both pages use the same layout, so each grid is found with findViewById on its own page
		// view rather than on the activity.
		View menuPageView = inflater
				.inflate(R.layout.layout_collect_pager, null);
		View productPageView = inflater.inflate(R.layout.layout_collect_pager,
				null);
		menuTab.setText("菜谱");
		productTab.setText("商品");
		menuGridView = (PullToRefreshGridView) menuPageView
				.findViewById(R.id.list);
		productGridView = (PullToRefreshGridView) productPageView
				.findViewById(R.id.list);
		// Page order matters: index 0 is the menu page and index 1 the product page, matching the
		// tab handlers below.
		pageViews.add(menuPageView);
		pageViews.add(productPageView);

		menuGridView.setAdapter(menuAdapter);
		productGridView.setAdapter(productAdapter);
		menuGridView.setOnRefreshListener(this);
		productGridView.setOnRefreshListener(this);
		menuGridView.setOnItemClickListener(new CollectMenuClickListener(
				MyCollectActivity.this));
		productGridView
				.setOnItemClickListener(new CollectProductClickListener(
						MyCollectActivity.this));
		pagerAdapter = new StaticPageAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new CollectPageChangeListener(MyCollectActivity.this));

		// Counters are reset before the first load of each list.
		menuPage = 1;
		productPage = 1;
		new CollectMenuLoadTask(MyCollectActivity.this, null).execute();

		new CollectProductLoadTask(MyCollectActivity.this, null).execute();
	}

	public static int getProductPage(MyCollectActivity context) {
		return context.productPage;
	}

	public static List<Product> getProducts(MyCollectActivity context) {
		return context.products;
	}

	public static CollectProductAdapter getProductAdapter(MyCollectActivity context) {
		return context.productAdapter;
	}

	public static PullToRefreshGridView getProductGridView(MyCollectActivity context) {
		return context.productGridView;
	}

	public static RadioButton getMenuTab(MyCollectActivity context) {
		return context.menuTab;
	}

	public static RadioButton getProductTab(MyCollectActivity context) {
		return context.productTab;
	}

	/**
	 * Identity comparison picks which grid was pulled; for example, a menu grid on page 3 resets
	 * to page 1 and reloads.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		if (refreshView == menuGridView) {
			menuPage = 1;
			new CollectMenuLoadTask(MyCollectActivity.this, null).execute();
		} else if (refreshView == productGridView) {
			productPage = 1;
			new CollectProductLoadTask(MyCollectActivity.this, null).execute();
		}
	}

	/**
	 * A pull up on the product grid at page 1 moves to page 2 before the task starts. The pager
	 * adapter is notified right after starting the task, before the task finishes.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		if (refreshView == menuGridView) {
			menuPage++;
			new CollectMenuLoadTask(MyCollectActivity.this, null).execute();
			pagerAdapter.notifyDataSetChanged();
		} else if (refreshView == productGridView) {
			productPage++;
			new CollectProductLoadTask(MyCollectActivity.this, null).execute();
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		// The tabs select pager pages 0 and 1 in the order the pages were added.
		case R.id.rb_menu:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_product:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, which looks up the tabs and pager by id.
		setContentView(R.layout.activity_my_collect);

		initView();
	}

}
