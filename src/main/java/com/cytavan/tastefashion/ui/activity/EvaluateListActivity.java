/*
 * Shows product reviews in three pager tabs (good, medium, bad), each with its own list, adapter,
 * pull-to-refresh list view and page counter. initView builds the three pages from one layout,
 * wires the adapters and refresh listener, and starts one load task per tab. Pulling down resets
 * the checked tab's counter to 1 and reloads. Pulling up advances the counter and loads again. The
 * tasks receive only a label string. The page counters, lists, adapters, list views, radio buttons
 * and product ID are exposed through the static accessors. Clicking a tab button moves the pager,
 * and page changes go to EvaluateTabListener.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ProductEvaluate;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BadEvaluateTask;
import unnamed.EvaluateAdapter;
import unnamed.EvaluatePagerAdapter;
import unnamed.EvaluateTabListener;
import unnamed.GoodEvaluateTask;
import unnamed.MediumEvaluateTask;
import unnamed.PageTracker;

public class EvaluateListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    /**
     * Page counters start at 1, so the first load of each tab uses page 1.
     */
    private int goodPage = 1;
    private int mediumPage = 1;
    private int badPage = 1;

    /**
     * Stays 0 when the bundle or its "ProductID" key is missing, since Bundle.getInt defaults to
     * 0.
     */
    private int productId;

    private List<ProductEvaluate> goodList;
    private List<ProductEvaluate> mediumList;
    private List<ProductEvaluate> badList;

    private EvaluateAdapter goodAdapter;
    private EvaluateAdapter mediumAdapter;
    private EvaluateAdapter badAdapter;

    private PullToRefreshListView goodListView;
    private PullToRefreshListView mediumListView;
    private PullToRefreshListView badListView;

    private RadioButton goodRadio;
    private RadioButton mediumRadio;
    private RadioButton badRadio;

    private ViewPager viewPager;

    private List<View> pageViews;

    private EvaluatePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluate);

        initView();
    }

    private void initView()
    {
        setTitleText("评价晒单");

        goodList = new ArrayList<ProductEvaluate>();
        mediumList = new ArrayList<ProductEvaluate>();
        badList = new ArrayList<ProductEvaluate>();

        Bundle bundle = getIntent().getBundleExtra("INTENT_BUNDLE");

        if(bundle != null)
        {
            productId = bundle.getInt("ProductID");
        }

        goodRadio = (RadioButton)findViewById(R.id.radioButton_good);
        mediumRadio = (RadioButton)findViewById(R.id.radioButton_medium);
        badRadio = (RadioButton)findViewById(R.id.radioButton_low);

        pageViews = new ArrayList<View>();

        viewPager = (ViewPager)findViewById(R.id.viewPager);

        LayoutInflater inflater = getLayoutInflater();

        // The same layout is inflated three times, and each pull_listview is looked up inside its
        // own page. This is why three separate list views exist.
        View goodView = inflater.inflate(R.layout.layout_evaluate, null);
        View mediumView = inflater.inflate(R.layout.layout_evaluate, null);
        View badView = inflater.inflate(R.layout.layout_evaluate, null);

        goodListView = (PullToRefreshListView)goodView.findViewById(R.id.pull_listview);
        mediumListView = (PullToRefreshListView)mediumView.findViewById(R.id.pull_listview);
        badListView = (PullToRefreshListView)badView.findViewById(R.id.pull_listview);

        pageViews.add(goodView);
        pageViews.add(mediumView);
        pageViews.add(badView);

        // The adapters share the activity as context and as a second argument. They differ only in
        // their list and in the number 1, 2 or 3, given in tab order.
        goodAdapter = new EvaluateAdapter(this, this, goodList, 1);
        mediumAdapter = new EvaluateAdapter(this, this, mediumList, 2);
        badAdapter = new EvaluateAdapter(this, this, badList, 3);

        goodListView.setAdapter(goodAdapter);
        mediumListView.setAdapter(mediumAdapter);
        badListView.setAdapter(badAdapter);

        goodListView.setOnRefreshListener(this);
        mediumListView.setOnRefreshListener(this);
        badListView.setOnRefreshListener(this);

        pagerAdapter = new EvaluatePagerAdapter(this, pageViews);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new EvaluateTabListener(this));

        // All three tabs load at once on creation, each with its counter at 1.
        new GoodEvaluateTask(this, null).execute(new String[] { "好评" });
        new MediumEvaluateTask(this, null).execute(new String[] { "中评" });
        new BadEvaluateTask(this, null).execute(new String[] { "差评" });

    }

    /**
     * The refreshView argument is ignored. The tab to reload is chosen by which radio button is
     * checked, so the checked state must follow the current page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if(goodRadio.isChecked())
        {
            // Resetting to 1 before the task runs makes the reload start from the first page.
            goodPage = 1;
            new GoodEvaluateTask(this, null).execute(new String[] { "好评" });
        }

        if(mediumRadio.isChecked())
        {
            mediumPage = 1;
            new MediumEvaluateTask(this, null).execute(new String[] { "中评" });
        }

        if(badRadio.isChecked())
        {
            badPage = 1;
            new BadEvaluateTask(this, null).execute(new String[] { "差评" });
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if(goodRadio.isChecked())
        {
            // For example, two pull-ups on the good tab leave goodPage at 3. The task gets only
            // the label, and the counter is available through getGoodPage.
            goodPage += 1;
            new GoodEvaluateTask(this, null).execute(new String[] { "好评" });
        }

        if(mediumRadio.isChecked())
        {
            mediumPage += 1;
            new MediumEvaluateTask(this, null).execute(new String[] { "中评" });
        }

        if(badRadio.isChecked())
        {
            badPage += 1;
            new BadEvaluateTask(this, null).execute(new String[] { "差评" });
        }
    }

    @Override
    public void onClick_Event(View view)
    {
        super.onClick_Event(view);

        // Only the rb_good, rb_medium and rb_bad ids are handled, moving the pager to pages 0, 1
        // and 2.
        switch(view.getId())
        {
            case R.id.rb_good:
                viewPager.setCurrentItem(0);
                break;

            case R.id.rb_medium:
                viewPager.setCurrentItem(1);
                break;

            case R.id.rb_bad:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The tracked page name is "EvaluateActivity" and must match the name used in onResume.
        PageTracker.onPageEnd("EvaluateActivity");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PageTracker.onPageStart("EvaluateActivity");
    }

    /**
     * The radio getters expose the tab state that onPullDownToRefresh and onPullUpToRefresh read
     * to choose which tab to load.
     */
    public static RadioButton getGoodRadio(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.goodRadio;
    }

    public static RadioButton getMediumRadio(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.mediumRadio;
    }

    public static RadioButton getBadRadio(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.badRadio;
    }

    public static int getProductId(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.productId;
    }

    public static int getGoodPage(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.goodPage;
    }

    public static List getGoodList(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.goodList;
    }

    public static EvaluateAdapter getGoodAdapter(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.goodAdapter;
    }

    public static PullToRefreshListView getGoodListView(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.goodListView;
    }

    public static int getMediumPage(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.mediumPage;
    }

    public static List getMediumList(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.mediumList;
    }

    public static EvaluateAdapter getMediumAdapter(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.mediumAdapter;
    }

    public static PullToRefreshListView getMediumListView(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.mediumListView;
    }

    public static int getBadPage(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.badPage;
    }

    public static List getBadList(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.badList;
    }

    public static EvaluateAdapter getBadAdapter(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.badAdapter;
    }

    public static PullToRefreshListView getBadListView(EvaluateListActivity evaluateListActivity)
    {
        return evaluateListActivity.badListView;
    }
}
