/*
 * Shows a pull-to-refresh list of menus in one of two modes chosen from the launching intent: by a
 * menu name, loaded with MenuListLoadTask, or by a product id, loaded with MenuListPageTask. If
 * both extras are present, both tasks run. The list, its adapter and a page counter are private
 * fields, exposed through the static accessors at the end to code that holds this activity.
 * Pulling down resets the page to 1 and pulling up advances it, and each starts the same task
 * again. Tapping a row opens MenuDetailsActivity for that menu.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.MenuListAdapter;
import unnamed.MenuListLoadTask;
import unnamed.MenuListPageTask;
import unnamed.PageStatisticsHelper;
import unnamed.AppConfig;

public class MenuListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>
{

	private PullToRefreshListView listView;
	private List<MenuIndex> menuList;
	private MenuListAdapter adapter;
	/**
	 * Page number for the next load: 1 after creation or a pull-down, plus one for each pull-up,
	 * so two pull-ups from the start make it 3.
	 */
	private int pageNumber = 1;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions thumbOptions;
	private String menuName = "";
	private int productId;
	private ImageButton collectButton;

	private void initViews()
	{
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		menuList = new ArrayList<MenuIndex>();
		adapter = new MenuListAdapter(this, menuList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		collectButton = (ImageButton) findViewById(R.id.collectButton);
		collectButton.setImageResource(R.drawable.icon_collect_black);
		menuName = getIntent().getStringExtra("MenuName");
		// The value is -1 when the extra is absent, and -1 means no product mode throughout this
		// class.
		productId = getIntent().getIntExtra("ProductID", -1);
		// A null or empty name selects no name mode, so no MenuListLoadTask is started and the
		// title is not set here.
		if (!(menuName == null || menuName.equals("")))
		{
			new MenuListLoadTask(this, null).execute(menuName);
			// For one particular menu name, the collect button, which otherwise opens
			// MenuCollectActivity, is hidden.
			if (menuName.equals("收藏"))
			{
				findViewById(R.id.collectButton).setVisibility(View.GONE);
			}
			setTitleText(menuName);
		}
		if (productId != -1)
		{
			new MenuListPageTask(this, null).execute();
			setTitleText("此商品相关菜谱");
		}
		imageOptions = AppUtils.getImageOptions();
		thumbOptions = AppUtils.getThumbOptions();
		listView.setOnRefreshListener(this);
	}

	@Override
	public void onClick_Event(View view)
	{
		super.onClick_Event(view);
		switch (view.getId())
		{
		case R.id.collectButton:
			// Without a logged-in user the button leads to LoginActivity instead of
			// MenuCollectActivity.
			if (AppConfig.currentUser == null)
			{
				launchActivity(getApplicationContext(), LoginActivity.class);
				return;
			}
			launchActivity(getApplicationContext(), MenuCollectActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_menus);
		initViews();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(this, MenuDetailsActivity.class);
		// The pull-to-refresh list counts a header row ahead of the data, so the data index is
		// position minus one: a tap on position 1 opens menuList.get(0).
		intent.putExtra("MenuID", menuList.get(position-1).getId());
		startActivity(intent);
		this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		PageStatisticsHelper.onPageEnd("MenuListActivity");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		PageStatisticsHelper.onPageStart("MenuListActivity");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// The page is reset before the task starts, so a refresh asks for the first page again.
		pageNumber = 1;
		if (!(menuName == null || menuName.equals("")))
		{
			new MenuListLoadTask(this, null).execute(menuName);
		}
		if (productId != -1)
		{
			new MenuListPageTask(this, null).execute();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// The counter is advanced before the task is started, for example from 1 to 2 on the first
		// pull-up.
		pageNumber += 1;
		if (!(menuName == null || menuName.equals("")))
		{
			new MenuListLoadTask(this, null).execute(menuName);
		}
		if (productId != -1)
		{
			new MenuListPageTask(this, null).execute();
		}
	}

	/**
	 * These static getters expose private state to code that holds an instance of this activity,
	 * such as the objects constructed with it.
	 */
	public static DisplayImageOptions getImageOptions(MenuListActivity instance)
	{
		return instance.imageOptions;
	}

	public static DisplayImageOptions getThumbOptions(MenuListActivity instance)
	{
		return instance.thumbOptions;
	}

	public static int getPageNumber(MenuListActivity instance)
	{
		return instance.pageNumber;
	}

	public static List getMenuList(MenuListActivity instance)
	{
		return instance.menuList;
	}

	public static MenuListAdapter getAdapter(MenuListActivity instance)
	{
		return instance.adapter;
	}

	public static PullToRefreshListView getListView(MenuListActivity instance)
	{
		return instance.listView;
	}

	public static int getProductId(MenuListActivity instance)
	{
		return instance.productId;
	}
}
