/*
 * Hosts the five-tab main screen. onCreate inflates the layout, then initViews finds the
 * ViewPager, the tab buttons and the red dot and registers a receiver for the "updateMine"
 * broadcast. initFragments then builds the five fragments in page order. onClick_Event switches
 * pages when a tab is clicked. It loads each tab's data the first time through the Loaded flags,
 * and a double click on home or discover triggers an extra action. onActivityResult dispatches on
 * result codes to refresh single fragments, and onDestroy unregisters the receiver. Static
 * accessors expose tabs, flags, fragments and the pager to outside code.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.cytavan.tastefashion.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.FrontPageFragment;
import unnamed.MainActivityReceiver;
import unnamed.MainDataTask;
import unnamed.MainPagerAdapter;
import unnamed.MainTabSync;
import unnamed.MenuFragment;
import unnamed.MineFragment;
import unnamed.PageTracker;
import unnamed.ProblemFragment;
import unnamed.ShowFragment;

public class MainActivity extends BaseActivity {

    private ViewPager viewPager;

    private RadioButton homeTab, mineTab, categoryTab, askTab, discoverTab;

    private FrontPageFragment homeFragment;

    private MenuFragment categoryFragment;

    private ShowFragment collectFragment;

    private ProblemFragment questionFragment;

    private MineFragment mineFragment;

    private MainPagerAdapter pagerAdapter;

    private List<Fragment> fragments;

    /**
     * Holds the time in milliseconds of the last back press that showed the exit toast. Because it
     * starts at 0, the first press always shows the toast.
     */
    private long lastBackPressTime;

    // 当前选中的Tab
    private int currentTab = 1;

    // 小红点
    private ImageView redDot;

    private MainActivityReceiver updateReceiver;

    /**
     * The four Loaded flags start false and are set the first time their tab is clicked, so each
     * fragment's initial load runs once through onClick_Event. The static setters let outside code
     * change them too.
     */
    private boolean categoryLoaded;

    private boolean discoverLoaded;

    private boolean askLoaded;

    private boolean mineLoaded;

    // 首页点击次数
    int homeClickCount = 0;

    // 发现点击次数
    int discoverClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // initViews must run first, since initFragments sets the adapter on the viewPager that
        // initViews looks up.
        initViews();
        initFragments();
    }

    /**
     * 加载视图
     */
    private void initViews() {
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.homeTab = (RadioButton) findViewById(R.id.tab_home);
        this.categoryTab = (RadioButton) findViewById(R.id.tab_category);
        this.askTab = (RadioButton) findViewById(R.id.tab_ask);
        this.discoverTab = (RadioButton) findViewById(R.id.tab_discover);
        this.mineTab = (RadioButton) findViewById(R.id.tab_mine);
        this.redDot = (ImageView) findViewById(R.id.iv_red_dot);
        // Registered here and unregistered in onDestroy, which is why the field is kept.
        updateReceiver = new MainActivityReceiver(this, null);
        IntentFilter intentFilter = new IntentFilter("updateMine");
        registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        // The null checks keep fragments that already exist, while the fragments list itself is
        // rebuilt on every call.
        if (this.homeFragment == null) {
            this.homeFragment = new FrontPageFragment();
        }

        if (this.categoryFragment == null) {
            this.categoryFragment = new MenuFragment();
        }

        if (this.collectFragment == null) {
            this.collectFragment = new ShowFragment();
        }

        if (questionFragment == null) {
            this.questionFragment = new ProblemFragment();
        }

        if (mineFragment == null) {
            this.mineFragment = new MineFragment();
            // The unread count is fetched at creation only when a user is logged in.
            if (AppConfig.currentUser != null) {
                this.mineFragment.refreshUnreadCount();
            }
        }
        // The order of these adds fixes the page indices: 0 home, 1 category, 2 collect (discover
        // tab), 3 question (ask tab), 4 mine. The setCurrentItem calls below and in
        // onActivityResult rely on these indices.
        fragments.add(homeFragment);
        fragments.add(categoryFragment);
        fragments.add(collectFragment);
        fragments.add(questionFragment);
        fragments.add(mineFragment);
        pagerAdapter = new MainPagerAdapter(this, this.getSupportFragmentManager(),
                (ArrayList<Fragment>) fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments((ArrayList<Fragment>) fragments);
        viewPager.setOnPageChangeListener(new MainTabSync(this));
        // Starts on the home page. The offscreen limit of 4 set next keeps all five pages attached
        // once created.
        viewPager.setCurrentItem(0);
        //加载完fragment后缓存的页面数
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Starts MainDataTask with an empty Integer array as its parameters.
     */
    public void loadData() {
        MainDataTask loadDataTask = new MainDataTask(this, null);
        loadDataTask.execute(new Integer[0]);
    }

    /**
     * 设置红点是否显示
     *
     * @param isVisibility 是否显示
     */
    public void setRedDotVisible(boolean isVisibility) {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        if (isVisibility) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public static boolean isCategoryLoaded(MainActivity mainActivity) {
        return mainActivity.categoryLoaded;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so any activity that returns one of these
        // codes triggers the matching refresh. Other codes, such as RESULT_OK (-1) and
        // RESULT_CANCELED (0), do nothing.
        switch (resultCode) {
            case 1:
                //更新头像
                String imagePath = data.getStringExtra("imagePath");
                if (imagePath != null && mineFragment != null) {
                    mineFragment.uploadAvatar(imagePath);
                }
                break;
            case 2:
                //刷新未读消息数
                if (mineFragment != null) {
                    mineFragment.refreshUnreadCount();
                }
                break;
            case 3:
                //更新问题列表
                if (questionFragment != null) {
                    questionFragment.loadQuestions();
                }
                break;
            case 4:
                //更新菜秀列表
                if (collectFragment != null) {
                    // The default of -1 stands for an absent extra, and in that case nothing is
                    // removed; the same holds for QuestionID in case 5.
                    int showID = data.getIntExtra("showID", -1);
                    if (showID != -1) {
                        collectFragment.removeShowById(showID);
                    }
                }
                break;
            case 5:
                if (questionFragment != null) {
                    int QuestionID = data.getIntExtra("QuestionID", -1);
                    if (QuestionID != -1) {
                        questionFragment.removeQuestion(QuestionID);
                    }
                }
                break;
            case 8:
                //更新mine fragment fragment
                mineTab.setChecked(true);
                viewPager.setCurrentItem(4);
                if (mineFragment != null) {
                    mineFragment.loadUser();
                }
                break;
        }
    }

    /**
     * 连续点击2次返回键退出程序
     */
    @Override
    public void onBackPressed() {
        // Example: presses at t=5000 and t=5600 are 600 ms apart, which is not over 1000, so the
        // second press calls releaseAppResources. A press at t=6200 after one at t=5000 shows the
        // toast again and moves the timestamp to 6200.
        if (System.currentTimeMillis() - lastBackPressTime > 1000L) {
            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            releaseAppResources();
        }
    }

    public static boolean isAskLoaded(MainActivity mainActivity) {
        return mainActivity.askLoaded;
    }

    public static void setAskLoaded(MainActivity mainActivity, boolean b) {
        mainActivity.askLoaded = b;
    }

    public static boolean isDiscoverLoaded(MainActivity mainActivity) {
        return mainActivity.discoverLoaded;
    }

    public static void setDiscoverLoaded(MainActivity mainActivity, boolean b) {
        mainActivity.discoverLoaded = b;
    }

    public static RadioButton getHomeTab(MainActivity mainActivity) {
        return mainActivity.homeTab;
    }

    public static RadioButton getCategoryTab(MainActivity mainActivity) {
        return mainActivity.categoryTab;
    }

    public static RadioButton getAskTab(MainActivity mainActivity) {
        return mainActivity.askTab;
    }

    public static RadioButton getMineTab(MainActivity mainActivity) {
        return mainActivity.mineTab;
    }

    public static RadioButton getDiscoverTab(MainActivity mainActivity) {
        return mainActivity.discoverTab;
    }

    public static void setCurrentTab(MainActivity mainActivity, int i) {
        mainActivity.currentTab = i;
    }

    public static void setCategoryLoaded(MainActivity mainActivity, boolean b) {
        mainActivity.categoryLoaded = b;
    }

    public static MenuFragment getCategoryFragment(MainActivity mainActivity) {
        return mainActivity.categoryFragment;
    }

    public static ShowFragment getCollectFragment(MainActivity mainActivity) {
        return mainActivity.collectFragment;
    }

    public static ProblemFragment getQuestionFragment(MainActivity mainActivity) {
        return mainActivity.questionFragment;
    }

    public static MineFragment getMineFragment(MainActivity mainActivity) {
        return mainActivity.mineFragment;
    }

    public static int getCurrentTab(MainActivity mainActivity) {
        return mainActivity.currentTab;
    }

    public static ViewPager getViewPager(MainActivity mainActivity) {
        return mainActivity.viewPager;
    }

    @Override
    public void onClick_Event(View view) {
        super.onClick_Event(view);
        switch (view.getId()) {
            case R.id.tab_home:
                // currentTab codes are 1 home, 2 category, 3 discover, 4 ask. The mine tab never
                // sets it, so it still names the last other tab when the login fallback below
                // restores the checked button.
                currentTab = 1;
                viewPager.setCurrentItem(0, false);
                // 连续点击两次
                homeClickCount++;
                discoverClickCount = 0;
                // Two home clicks in a row scroll the home fragment back to 0 and restart the
                // count. The other tab cases zero homeClickCount, except the mine tab when no user
                // is logged in.
                if (homeClickCount == 2) {
                    homeClickCount = 0;
                    if (homeFragment != null) {
                        homeFragment.scrollTo(0);
                    }
                }
                break;
            case R.id.tab_category:
                currentTab = 2;
                // The flag is set before the fragment null check, so a click made while the
                // fragment is null still marks the tab as loaded.
                if (!categoryLoaded) {
                    categoryLoaded = true;
                    if (categoryFragment != null) {
                        categoryFragment.loadDishes();
                    }
                }
                viewPager.setCurrentItem(1, false);
                homeClickCount = 0;
                discoverClickCount = 0;
                break;
            case R.id.tab_discover:
                currentTab = 3;
                if (!discoverLoaded) {
                    discoverLoaded = true;
                    if (collectFragment != null) {
                        collectFragment.loadShows();
                    }
                }
                viewPager.setCurrentItem(2, false);
                homeClickCount = 0;
                discoverClickCount++;
                // Example: discover, discover calls initListView on the second click. Discover,
                // home, discover does not, because the home case zeroes discoverClickCount.
                if (discoverClickCount == 2) {
                    discoverClickCount = 0;
                    if (collectFragment != null) {
                        collectFragment.initListView();
                    }
                }
                break;
            case R.id.tab_ask:
                currentTab = 4;
                if (!askLoaded) {
                    askLoaded = true;
                    if (questionFragment != null) {
                        questionFragment.loadQuestions();
                    }
                }
                viewPager.setCurrentItem(3, false);
                homeClickCount = 0;
                discoverClickCount = 0;
                break;
            case R.id.tab_mine:
                // With no user logged in, the login screen opens with request code 3 and the page
                // stays unchanged. The mine button is unchecked and the button for currentTab is
                // checked again; the return skips the counter resets.
                if (AppConfig.currentUser == null) {
                    launchActivityForResult(this, LoginActivity.class, null, 3);
                    mineTab.setChecked(false);
                    switch (currentTab) {
                        case 1:
                            homeTab.setChecked(true);
                            break;
                        case 2:
                            categoryTab.setChecked(true);
                            break;
                        case 3:
                            discoverTab.setChecked(true);
                            break;
                        case 4:
                            askTab.setChecked(true);
                            break;
                    }
                    return;
                }
                // The user is loaded only on the first logged-in visit, while the unread count is
                // refreshed on every visit.
                if (!mineLoaded) {
                    mineLoaded = true;
                    if (mineFragment != null) {
                        mineFragment.loadUser();
                    }
                }
                if (mineFragment != null) {
                    mineFragment.refreshUnreadCount();
                }
                viewPager.setCurrentItem(4, false);
                homeClickCount = 0;
                discoverClickCount = 0;
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The PageTracker end and start calls pair up across onPause and onResume under the same
        // page name.
        PageTracker.onPageEnd("MainActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("MainActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //退出后解注册消息广播
        if (updateReceiver != null) {
            this.unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
    }
}
