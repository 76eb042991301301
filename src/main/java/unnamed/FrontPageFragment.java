/*
 * Home screen fragment that shows an ad banner, a grid of categories and a paged product list
 * inside a pull-to-refresh scroll view. onCreateView inflates the layout, and initViews wires the
 * views and starts three loader tasks: ads, products and categories. Those tasks write their
 * results back through package-visible fields and the static access methods. pageNumber tells
 * LoadProductsTask which page to request and tells onProductsLoaded whether to replace the list or
 * append to it. Pull-down resets paging and reloads all three; pull-up requests the next product
 * page and scrolls down a little when it arrives.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aiitec.app.ui.AdvertisementLayout;
import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;
import com.cytavan.tastefashion.ui.fragment.HomeFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrontPageFragment extends Fragment
    implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>
{

    public FrontPageFragment()
    {
        // page is the value sent to LoadFrontPageTask and later passed back to dispatchData, where
        // 2 is the only case that shows ads; pageNumber 1 is the first product page.
        page = 2;
        pageNumber = 1;
        loadMore = false;
        scrollTopAction = new ScrollToTopRunnable2(this);
        scrollDownAction = new ScrollDownRunnable(this);
    }

    /**
     * Routes a loaded list by the page value it was requested with. Only 2 is handled, by showing
     * the list as banner ads; any other value drops the list.
     */
    private void dispatchData(int i, List<FrontData> list)
    {
        switch(i)
        {
        case 2:
            showAds(list);
            break;

        default:
            break;
        }
    }

    private void initViews(View view, LayoutInflater layoutinflater)
    {
        // The cache and the lists are created before the adapter and the tasks, because the
        // adapter and the task callbacks read categories, categoryList and cache.
        cache = CacheHelper.getInstance(getActivity());
        categories = new ArrayList<FrontData>();
        categoryList = new ArrayList<FrontData>();
        circleTags = new ArrayList<HomeFragment.CircleTag>();
        adClickListener = new ArticleJumpHandler(this);
        ((ImageButton)view.findViewById(R.id.btn_right)).setImageResource(R.drawable.icon_jia_2x);
        refreshView = (PullToRefreshScrollView)view.findViewById(R.id.pull_refresh_scrollview);
        cartButton = (ImageButton)view.findViewById(R.id.btn_right);
        cartButton.setImageResource(R.drawable.supermarket_shopping_cart_3x);
        categoryContainer = (LinearLayout)view.findViewById(R.id.linear_cate);
        searchBox = (EditText)view.findViewById(R.id.et_search);
        imageOptions = AppUtils.getDisplayImageOptions();
        cartButton.setOnClickListener(this);
        adLayout = (AdvertisementLayout)view.findViewById(R.id.layout_advertisement);
        adContainer = (LinearLayout)view.findViewById(R.id.viewGroup);
        productList = (NoScrollListView)view.findViewById(R.id.noScrollListView);
        // The adapter is given the categories list itself, so the changes that onProductsLoaded
        // makes to that list are what the rows show.
        adapter = new FrontDataAdapter(this, categories, layoutinflater);
        productList.setAdapter(adapter);
        productList.setOnItemClickListener(this);
        refreshView.setOnRefreshListener(this);
        headerImage = (ImageView)view.findViewById(R.id.img_advertisement);
        searchBox.setOnClickListener(new SearchClickListener(this));
        imageLoader = ImageLoader.getInstance();
        ImageLoadScrollListener imageloadscrolllistener = new ImageLoadScrollListener(this);
        // ImageLoadScrollListener pauses and resumes imageLoader, so imageLoader must be set
        // before the list can scroll. The three loads started next run independently and can
        // finish in any order.
        productList.setOnScrollListener(imageloadscrolllistener);
        (new LoadFrontPageTask(this)).execute(new Integer[] {
            Integer.valueOf(page)
        });
        (new LoadProductsTask(this)).execute(new Integer[0]);
        (new LoadCategoriesTask(this)).execute(new Integer[0]);
    }

    // Entry points for the loader tasks, which cannot reach the private methods
    static void accessDispatchData(FrontPageFragment fragment, int i, List list)
    {
        fragment.dispatchData(i, list);
    }

    static void accessProductsLoaded(FrontPageFragment fragment, List list)
    {
        fragment.onProductsLoaded(list);
    }

    /**
     * Page 1 replaces the product list and later pages append to it; for example, a pull-up from
     * page 1 to page 2 keeps the first 8 items and adds the next batch. The refresh indicator is
     * then closed, and after a pull-up load the view scrolls one step down and loadMore is
     * cleared.
     */
    private void onProductsLoaded(List<FrontData> list)
    {
        if(pageNumber == 1)
            categories.clear();
        categories.addAll(list);
        adapter.setItems(categories);
        refreshView.onRefreshComplete();
        // Only onPullUpToRefresh sets loadMore, so pull-down and initial loads never trigger the
        // scroll.
        if(loadMore)
        {
            scrollTo(1);
            loadMore = false;
        }
    }

    /**
     * A click on a banner finds its target through adItems, which has one entry per picture
     * shown. Items with an empty image add neither a picture nor an entry, so both stay in step.
     */
    private void showAds(List<FrontData> list)
    {
        List<String> arraylist = new ArrayList<String>();
        adItems = new ArrayList<Map<String, Object>>();
        // One ad hides adContainer and two or more show it. The count comes from the input list,
        // before items with empty images are dropped.
        if(list.size() == 1)
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);
        for(int i = 0; i < list.size(); i++)
        {
            Map<String, Object> hashmap = new HashMap<String, Object>();
            hashmap.put("ArticleID", list.get(i).getArticleID());
            // The article URL is stored under the key "JumpEnable".
            hashmap.put("JumpEnable", list.get(i).getArticleURL());
            if(!list.get(i).getTopicImage().equals(""))
            {
                adItems.add(hashmap);
                arraylist.add(AppUtils.getImageUrl(list.get(i).getTopicImage()));
            }
        }

        // The count passed equals the number of URLs, because both come from the same filtered
        // loop.
        adLayout.setAdvertisements(arraylist.size(), 5, true, arraylist, 0.5D, adClickListener, R.drawable.moren);
    }

    // Lays the categories out three to a row
    @SuppressLint("ResourceAsColor")
    final void showCategories(List<FrontData> list)
    {
        // Clearing first makes each call, one per categories load, rebuild the grid instead of
        // adding to it.
        categoryContainer.removeAllViews();
        for(int i = 0; i < list.size(); i++)
        {
            // A row is started only at indices 0, 3, 6 and so on, and the inner loop fills it with
            // up to three cells.
            if(i % 3 == 0)
            {
                LinearLayout linearlayout = new LinearLayout(getActivity());
                linearlayout.setOrientation(LinearLayout.HORIZONTAL);
                linearlayout.setBackgroundColor(getResources().getColor(R.color.white));
                linearlayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                int j;
                // The last row stops at the list size; for example, 7 items give rows 0–2, 3–5 and
                // 6.
                if(i + 3 > list.size())
                    j = list.size();
                else
                    j = i + 3;
                for(int k = i; k < j; k++)
                {
                    LinearLayout linearlayout1 = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.layout_cates, null);
                    LinearLayout linearlayout2 = (LinearLayout)linearlayout1.findViewById(R.id.linear_dian);
                    ImageView imageview = (ImageView)linearlayout1.findViewById(R.id.img_cate);
                    TextView textview = (TextView)linearlayout1.findViewById(R.id.tv_cate);
                    linearlayout1.setBackgroundColor(getResources().getColor(R.color.white));
                    ImageLoader imageloader = ImageLoader.getInstance();
                    String s = AppUtils.getImageUrl(list.get(k).getTopicImage());
                    imageloader.displayImage(s, imageview);
                    textview.setText(list.get(k).getTitle());
                    android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)linearlayout2.getLayoutParams();
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                    layoutparams.height = -2;
                    // Each cell is one third of the screen width.
                    layoutparams.width = (int)(AppConfig.screenWidth / 3.0F);
                    // Each cell's listener gets the whole list and its own index k, so a click
                    // opens that item.
                    linearlayout2.setOnClickListener(new FoodClickListener(this, list, k));
                    linearlayout1.setLayoutParams(layoutparams);
                    linearlayout.addView(linearlayout1);
                }

                categoryContainer.addView(linearlayout);
                // A home_view separator is added after every row except the first; with 7 items it
                // follows the rows that start at 3 and at 6.
                if(i != 0 && i % 3 == 0)
                {
                    LinearLayout linearlayout3 = (LinearLayout)inflater.inflate(R.layout.home_view, null);
                    categoryContainer.addView(linearlayout3);
                }
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.linear_menu:
        {
            Intent intent = new Intent(getActivity(), MenuDetailsActivity.class);
            intent.putExtra("MenuID", menuId);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;
        }

        case R.id.btn_right:
        {
            Intent intent2;
            // Without a logged-in user the right-hand button opens the login screen instead of the
            // cart.
            if(AppConfig.currentUser == null)
                intent2 = new Intent(getActivity(), LoginActivity.class);
            else
                intent2 = new Intent(getActivity(), ShoppingCarActivity.class);
            getActivity().startActivity(intent2);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;
        }

        case R.id.linear_starChef:
        {
            Intent intent1 = new Intent(getActivity(), ChefDetailActivity.class);
            intent1.putExtra("ChefID", chefId);
            startActivity(intent1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;
        }

        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The inflater is kept because showCategories uses it to inflate the separator rows.
        inflater = layoutinflater;
        View view = layoutinflater.inflate(R.layout.fragment_home, null);
        initViews(view, layoutinflater);
        return view;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(getActivity(), MerchandiseDetailsActivity.class);
        // Position i indexes categories, the same list the adapter shows, so the clicked row and
        // the product ID match.
        intent.putExtra("ProductID", categories.get(i).getArticleID());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Page end is reported under the name "HomeFragment", the same name used by onResume.
        PageTracker.onPageEnd("HomeFragment");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pulltorefreshbase)
    {
        // Pull-down goes back to page 1 so that onProductsLoaded replaces the list instead of
        // appending, and it reloads ads and categories as well.
        page = 2;
        pageNumber = 1;
        (new LoadFrontPageTask(this)).execute(new Integer[] {
            Integer.valueOf(page)
        });
        (new LoadProductsTask(this)).execute(new Integer[0]);
        (new LoadCategoriesTask(this)).execute(new Integer[0]);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pulltorefreshbase)
    {
        // pageNumber is advanced before the task starts because loadProducts reads it. loadMore is
        // set after execute, which is still in time: onProductsLoaded runs later on this same main
        // thread.
        pageNumber = 1 + pageNumber;
        (new LoadProductsTask(this)).execute(new Integer[0]);
        loadMore = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PageTracker.onPageStart("HomeFragment");
    }

    public void scrollTo(int i)
    {
        // The inner ScrollView is fetched on every call and stored for the runnables to read. 0
        // posts the scroll to the top, 1 posts the scroll down, and any other value does nothing.
        scrollView = (ScrollView)refreshView.getRefreshableView();
        refreshHandler = new RefreshHandler(this);
        if(i == 0)
            refreshHandler.post(scrollTopAction);
        else
        if(i == 1)
            refreshHandler.post(scrollDownAction);
    }

    private LayoutInflater inflater;
    private PullToRefreshScrollView refreshView;
    private NoScrollListView productList;
    private AdvertisementLayout adLayout;
    private LinearLayout adContainer;
    private LinearLayout categoryContainer;
    private ImageView headerImage;
    private EditText searchBox;
    private FrontDataAdapter adapter;
    private ArticleJumpHandler adClickListener;
    private ArrayList<HomeFragment.CircleTag> circleTags;
    /**
     * Shared with FrontDataAdapter for the product images.
     */
    DisplayImageOptions imageOptions;
    /**
     * Holds the product rows that the adapter shows; onProductsLoaded fills it, and
     * LoadProductsTask clears it when it falls back to the cache.
     */
    List<FrontData> categories;
    /**
     * LoadCategoriesTask fills it and showCategories draws it.
     */
    List<FrontData> categoryList;
    CacheHelper cache;
    ImageLoader imageLoader;
    /**
     * Rebuilt by every showAds call.
     */
    List<Map<String, Object>> adItems;
    /**
     * Set by scrollTo and read by the two scroll runnables.
     */
    ScrollView scrollView;
    int page;
    int pageNumber;
    private boolean loadMore;
    private RefreshHandler refreshHandler;
    private Runnable scrollTopAction;
    private Runnable scrollDownAction;
    private ImageButton cartButton;
    private int menuId;
    private int chefId;

}
