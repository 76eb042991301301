/*
 * Shows two paged pull-to-refresh lists of menus, with "collected" and "collected by" tabs that
 * drive a ViewPager. initViews builds both pages from the same layout and gives each list its own
 * MenuItemAdapter, with the last flag false for the first and true for the second. It then starts
 * one load task per list from page 1 and attaches the refresh and item click listeners. Pulling
 * down resets that list's page counter to 1 and reruns its task; pulling up increments the counter
 * first. The tasks receive no arguments, and static accessors expose the counters, lists, adapters
 * and tabs to outside code.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CollectedByMenuTask;
import unnamed.CollectedMenuTask;
import unnamed.MenuCollectFavoriteClickListener;
import unnamed.MenuCollectItemClickListener;
import unnamed.MenuCollectPagerAdapter;
import unnamed.MenuCollectTabSync;
import unnamed.MenuItemAdapter;
import unnamed.PageTracker;

public class MenuCollectActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * The refresh callbacks tell the two lists apart by object identity.
     */
    private PullToRefreshListView collectedList;
    private PullToRefreshListView collectedByList;

    private DisplayImageOptions displayOptions;
    private RadioButton collectedTab;
    private RadioButton collectedByTab;
    private List<MenuIndex> collectedMenus;
    private List<MenuIndex> collectedByMenus;
    private ViewPager viewPager; // 页卡内容
    private List<View> pageViews;// Tab页面列表
    private MenuCollectPagerAdapter pagerAdapter;
    private MenuItemAdapter collectedAdapter, collectedByAdapter;

    /**
     * These are 1-based page counters, one per list. The tasks are executed with no parameters, so
     * getCollectedPage and getCollectedByPage are how the counters can be read from outside.
     */
    private int collectedPage = 1;
    private int collectedByPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_collect);
        initViews();
    }

    /**
     * 加载页面
     */
    private void initViews() {
        displayOptions = AppUtils.createDisplayOptions();
        collectedMenus = new ArrayList<>();
        collectedByMenus = new ArrayList<>();
        collectedTab = (RadioButton) findViewById(R.id.tab_collected);
        collectedByTab = (RadioButton) findViewById(R.id.tab_collected_by);
        setTitleText("收藏");
        viewPager = (ViewPager) findViewById(R.id.collect_viewpager);
        pageViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // The same layout is inflated twice, so each copy has its own R.id.listView. For that
        // reason the lists are found through each page view instead of through the activity's
        // findViewById.
        View collectedView = inflater.inflate(
                R.layout.collect_menu_page, null);
        View collectedByView = inflater.inflate(
                R.layout.collect_menu_page, null);
        collectedTab.setText("已收藏菜谱");
        collectedByTab.setText("被收藏菜谱");
        collectedList = (PullToRefreshListView) collectedView.findViewById(R.id.listView);
        collectedByList = (PullToRefreshListView) collectedByView.findViewById(R.id.listView);
        // The add order fixes page 0 as the collected list and page 1 as the collected-by list.
        // The setCurrentItem calls in onClick_Event rely on this.
        pageViews.add(collectedView);
        pageViews.add(collectedByView);
        collectedAdapter = new MenuItemAdapter(this, collectedMenus, this, false);
        collectedByAdapter = new MenuItemAdapter(this, collectedByMenus, this, true);
        collectedList.setAdapter(collectedAdapter);
        collectedByList.setAdapter(collectedByAdapter);
        pagerAdapter = new MenuCollectPagerAdapter(this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MenuCollectTabSync(this));
        //load data
        collectedPage = 1;
        collectedByPage = 1;
        CollectedMenuTask collectedTask = new CollectedMenuTask(this, null);
        collectedTask.execute(new String[0]);
        CollectedByMenuTask byTask = new CollectedByMenuTask(this, null);
        byTask.execute(new String[0]);
        collectedList.setOnRefreshListener(this);
        collectedByList.setOnRefreshListener(this);
        // Each list gets a different click listener class, so taps are handled per tab.
        collectedList.setOnItemClickListener(new MenuCollectItemClickListener(this));
        collectedByList.setOnItemClickListener(new MenuCollectFavoriteClickListener(this));
    }

    @Override
    public void onClick_Event(View view) {
        super.onClick_Event(view);
        super.onClick_Event(view);
        switch (view.getId()) {
            case R.id.tab_collected:
                //收藏选项卡
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_collected_by:
                //被收藏选项卡
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A view that is neither list is ignored.
        if (refreshView == collectedList) {
            collectedPage = 1;
            CollectedMenuTask collectedTask = new CollectedMenuTask(this, null);
            collectedTask.execute(new String[0]);
        } else if (refreshView == collectedByList) {
            collectedByPage = 1;
            CollectedByMenuTask collectedByTask = new CollectedByMenuTask(this, null);
            collectedByTask.execute(new String[0]);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (refreshView == collectedList) {
            // Example: after the initial load the page is 1. Two pull-ups make it 3, and a
            // pull-down sets it back to 1.
            collectedPage++;
            CollectedMenuTask collectedTask = new CollectedMenuTask(this, null);
            collectedTask.execute(new String[0]);
        } else if (refreshView == collectedByList) {
            collectedByPage++;
            CollectedByMenuTask collectedByTask = new CollectedByMenuTask(this, null);
            collectedByTask.execute(new String[0]);
        }
    }

    public static List getCollectedMenus(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedMenus;
    }

    public static List getCollectedByMenus(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedByMenus;
    }

    public static DisplayImageOptions getDisplayOptions(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.displayOptions;
    }

    public static RadioButton getCollectedTab(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedTab;
    }
    public static RadioButton getCollectedByTab(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedByTab;
    }
    public static MenuCollectPagerAdapter getPagerAdapter(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.pagerAdapter;
    }
    public static PullToRefreshListView getCollectedList(MenuCollectActivity menuCollectActivity){
        return menuCollectActivity.collectedList;
    }
    public static PullToRefreshListView getCollectedByList(MenuCollectActivity menuCollectActivity){
        return menuCollectActivity.collectedByList;
    }
    public static int getCollectedPage(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedPage;
    }
    public static int getCollectedByPage(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedByPage;
    }
    public static MenuItemAdapter getCollectedAdapter(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedAdapter;
    }
    public static MenuItemAdapter getCollectedByAdapter(MenuCollectActivity menuCollectActivity) {
        return menuCollectActivity.collectedByAdapter;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("MenuCollectActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("MenuCollectActivity");
    }

}
