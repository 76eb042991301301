/*
 * Shows a product list for one food category. The category index and the title arrive as intent
 * extras. The list is backed by a products list and a page counter, and FoodProductsTask is
 * started to load data for that category. Pull-down resets the page to 1 and pull-up advances it
 * before starting another task. The static accessors at the end give code outside the class access
 * to the list view, adapter, products, page, cache helper and image settings. Tapping a row opens
 * that product's detail page, and the cart button opens either the cart or the login page.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Product;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CacheHelper;
import unnamed.FoodProductsTask;
import unnamed.FoodScrollListener;
import unnamed.PageTracker;
import unnamed.ProductListAdapter;

/**
 * @ClassName: FoodActivity
 * @Description: 食品页面
 */
public class FoodActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Category index from the "position" extra; -1 means none was passed, and then no initial load
     * is started.
     */
    private int categoryPosition;
    private List<Product> products;
    private PullToRefreshListView listView;
    private ProductListAdapter adapter;
    /**
     * Page number for the next load: it starts at 1, pull-down resets it to 1 and pull-up
     * increments it.
     */
    private int page = 1;
    private String title;
    private ImageLoader imageLoader;
    private ImageButton cartButton;
    private DisplayImageOptions imageOptions;
    // 缓存加载工具类
    private CacheHelper loadingHelper;

    /**
     * 初始化控件
     */
    private void initViews() {

        loadingHelper = CacheHelper.getInstance(this);
        Intent intent = getIntent();
        categoryPosition = intent.getIntExtra("position", -1);
        title = intent.getStringExtra("title");
        // 设置标题
        setTitleText(title);
        listView = (PullToRefreshListView) findViewById(R.id.listview);

        //购物车按钮
        cartButton = (ImageButton) findViewById(R.id.btn_choose);
        cartButton.setImageResource(R.drawable.ic_shopping_car);

        //设置图片设置
        imageOptions = AppUtils.getImageOptions();
        //產品列表
        products = new ArrayList<Product>();
        // The adapter is built over the same list object that getProducts returns, so whatever
        // fills that list feeds these rows.
        adapter = new ProductListAdapter(this,products,this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // The initial load runs only when a category index was supplied; a missing extra leaves
        // the list empty.
        if (categoryPosition != -1) {
            new FoodProductsTask(this, null).execute(categoryPosition);
        }

        //圖片加載器
        imageLoader = ImageLoader.getInstance();
        //ListView設置滾動接口
        FoodScrollListener listener = new FoodScrollListener(this);
        listView.setOnScrollListener(listener);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 跳到食品页面刷新
        page = 1;
        new FoodProductsTask(this, null).execute(categoryPosition);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 跳到食品页面刷新
        ++page;
        new FoodProductsTask(this, null).execute(categoryPosition);
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
            case R.id.btn_choose:
                // 跳往购物车页面
                if(AppConfig.currentUser==null){
                    launchActivity(getApplicationContext(),LoginActivity.class);
                }else{
                    launchActivity(FoodActivity.this, ShoppingCarActivity.class);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_food);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("FoodActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("FoodActivity");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(this,MerchandiseDetailsActivity.class);
        // One is subtracted from the row position before indexing products, so row position 1 maps
        // to products[0].
        intent.putExtra("ProductID",products.get(position-1).getProductId());
        startActivity(intent);
        overridePendingTransition(R.anim.go_in,R.anim.go_out);
    }

    /**
     * Static accessors that let code outside the class read this activity's private state from an
     * instance.
     */
    public static PullToRefreshListView getListView(FoodActivity activity) {
        return activity.listView;
    }

    public static ProductListAdapter getAdapter(FoodActivity activity) {
        return activity.adapter;
    }

    public static List getProducts(FoodActivity activity) {
        return activity.products;
    }

    public static int getPage(FoodActivity activity) {
        return activity.page;
    }

    public static CacheHelper getLoadingHelper(FoodActivity activity) {
        return activity.loadingHelper;
    }

    public static DisplayImageOptions getImageOptions(FoodActivity activity) {
        return activity.imageOptions;
    }

    public static ImageLoader getImageLoader(FoodActivity activity) {
        return activity.imageLoader;
    }
}
