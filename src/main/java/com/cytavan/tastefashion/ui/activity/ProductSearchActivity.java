/*
 * Search screen shared by five list sections, where the "search" intent extra picks the result
 * list, adapter, search task and stored history key to use. initViews binds the history list and
 * the pull-to-refresh result list, then loads that section's saved history. The search button
 * records the term and calls performSearch, which empties the current results, resets page to 1
 * and starts the section's task. Pull-down reloads from page 1, and pull-up asks for the next page
 * only when the loaded list already fills every page so far. The static methods at the bottom
 * expose private lists, adapters, widgets, flags and page to code outside the class, such as the
 * listeners and tasks built here with this activity.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.StarChefInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.SearchHistoryItemClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchEditorActionListener;
import unnamed.KeyboardToggleTask;
import unnamed.StarChefAdapter;
import unnamed.StarChefSearchTask;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchResultAdapter;
import unnamed.ProductAdapter2;
import unnamed.ProductSearchTask;
import unnamed.MenuAdapter;
import unnamed.MenuSearchTask;
import unnamed.QuestionAdapter;
import unnamed.DelayTask;
import unnamed.LoadQuestionsTask;
import unnamed.DelayStringTask;
import unnamed.AppUtils;
import unnamed.PageStatisticsHelper;
import unnamed.SharedParams;

/**
 * Serves as click listener for the result rows and as both pull-to-refresh callbacks, so one
 * instance drives loading and navigation.
 */
public class ProductSearchActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * History list, shown alongside the result list until performSearch makes the result list
	 * visible.
	 */
	private ListView listView;
	private SearchHistoryAdapter historyAdapter;
	private EditText searchInput;
	/**
	 * Saved search terms, most recent first after saveSearchTerm; the same instance is given to
	 * historyAdapter and written to the cache store.
	 */
	private List<String> searchHistory;
	/**
	 * Overwritten in initViews by the "search" extra; every branch calls equals on it, so the
	 * extra must be present or a NullPointerException is thrown.
	 */
	private String fragmentType = "";
	private Button searchButton;
	private PullToRefreshListView refreshListView;
	private DisplayImageOptions imageOptions;
	private SharedParams cacheStore;
	/**
	 * One-based page counter: performSearch and pull-down set it to 1, and pull-up raises it when
	 * a new page is requested; the size checks assume 8 items per page.
	 */
	private int page = 1;

	/********************** 市集商品属性 *******************************/
	private ProductAdapter2 productAdapter;
	private List<Product> products;
	/**
	 * When true, openItemDetail ignores index 0; it is changed only through setMarketMode.
	 */
	private boolean marketMode = false;

	/********************** 菜单相关属性 *******************************/
	private MenuAdapter menuAdapter;
	private List<MenuIndex> menus;
	/**
	 * When true, openItemDetail ignores index 0 of the menu list; it is changed through
	 * setMenuMode.
	 */
	private boolean menuMode = false;

	/********************** 大厨相关属性 *******************************/
	private StarChefAdapter chefAdapter;
	private List<StarChefInfo> chefs;
	/**
	 * A chef opens only while this is true and the index is not 0; it is changed through
	 * setChefMode.
	 */
	private boolean chefMode = false;

	/********************** 首页分类数据属性 *******************************/
	private List<Object> homeItems;
	private SearchResultAdapter homeAdapter;
	/**
	 * Set to true in initViews for the home section and read back through isHomeMode.
	 */
	private boolean homeMode = false;

	/*******************问题*************************/
	private List<Question> questions;
	private QuestionAdapter questionAdapter;
	/**
	 * When true, openItemDetail ignores index 0 of the question list; it is changed through
	 * setProblemMode.
	 */
	private boolean problemMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because initViews looks up every view with
		// findViewById.
		setContentView(R.layout.activity_search);

		initViews();

	}

	/**
	 * @Title: initViews
	 * @Description: 初始化数据
	 * @return void
	 */
	private void initViews() {

		// Created before the history adapter so that the adapter, the cache writes and getHistory
		// all share this one list.
		searchHistory = new ArrayList<String>();
		fragmentType = getIntent().getStringExtra("search");
		cacheStore = SharedParams.getInstance(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.search_result_list);
		listView = (ListView) findViewById(R.id.history_listview);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchInput = (EditText) findViewById(R.id.edt_sou_suo);

		// 历史记录
		historyAdapter = new SearchHistoryAdapter(this, searchHistory, this);
		listView.setAdapter(historyAdapter);

		// 初始化控件
		refreshListView.setOnRefreshListener(this);
		// Result rows route through onItemClick, while history rows go to a separate listener that
		// holds this activity.
		refreshListView.setOnItemClickListener(this);
		listView.setOnItemClickListener(new SearchHistoryItemClickListener(
				this));

		// Stays null when the section is not one of the five handled below, or when nothing has
		// been saved under its key.
		List<String> allCacchData = null;

		// Each branch reads the section's history key and sets up an empty result list with its
		// adapter; only the home branch sets its mode flag here.
		if (fragmentType.equals("MarketFragment")) {

			// Unchecked cast: the stored value is expected to be the List<String> that
			// saveSearchTerm or persistHistory wrote under the same key.
			allCacchData = (List<String>) cacheStore
					.getObject("SreachMarket");
			products = new ArrayList<Product>();
			productAdapter = new ProductAdapter2(ProductSearchActivity.this,
					products, this);
			refreshListView.setAdapter(productAdapter);

		} else if (fragmentType.equals("HomeFragment")) {

			allCacchData = (List<String>) cacheStore
					.getObject("SreachHome");
			homeMode = true;
			homeItems = new ArrayList<Object>();
			homeAdapter = new SearchResultAdapter(this, homeItems, this);
			refreshListView.setAdapter(homeAdapter);

		} else if (fragmentType.equals("MenuFragment")) {

			allCacchData = (List<String>) cacheStore
					.getObject("SreachMenu");
			menus = new ArrayList<MenuIndex>();
			menuAdapter = new MenuAdapter(ProductSearchActivity.this, menus,
					this);
			refreshListView.setAdapter(menuAdapter);

		} else if (fragmentType.equals("ChefFragment")) {

			allCacchData = (List<String>) cacheStore
					.getObject("SreachChef");
			chefs = new ArrayList<StarChefInfo>();
			chefAdapter = new StarChefAdapter(ProductSearchActivity.this,
					chefs, this);
			refreshListView.setAdapter(chefAdapter);

		}else if(fragmentType.equals("ProblemFragment")){
			
			allCacchData = (List<String>) cacheStore
					.getObject("SreachProblem");
			questions  =new ArrayList<Question>();
			questionAdapter =new QuestionAdapter(ProductSearchActivity.this,questions,this);
			refreshListView.setAdapter(questionAdapter);
			
		}

		// When history was saved, it fills the freshly created list, so the history view opens
		// with the stored terms in their stored order.
		if (null != allCacchData) {
			searchHistory.addAll(allCacchData);
			historyAdapter.setItems(searchHistory);
		}

		// Kept only so getImageOptions can hand it out.
		imageOptions = AppUtils.getDisplayImageOptions();
		// Both the text watcher and the editor action listener are given this activity, so typing
		// and the keyboard action can reach its state.
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchInput
				.setOnEditorActionListener(new SearchEditorActionListener(this));

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Resetting before the task starts makes a pull-down always reload the first page.
		page = 1;

		if (fragmentType.equals("MarketFragment")) {

			/*
			 * 市集搜索
			 */
			new ProductSearchTask(ProductSearchActivity.this, null)
					.execute(new String[] { AppUtils.formatText(searchInput.getText()
							.toString()) });

		} else if (fragmentType.equals("HomeFragment")) {

			// The home section starts a DelayTask here instead of searching again with the typed
			// text.
			new DelayTask(ProductSearchActivity.this, null).execute();

		} else if (fragmentType.equals("MenuFragment")) {
			/********************** 菜单搜索 ****************************/
			new MenuSearchTask(this, null).execute(new String[] { AppUtils
					.formatText(searchInput.getText().toString()) });
			/********************** 菜单搜索 ****************************/
		} else if (fragmentType.equals("ChefFragment")) {
			/********************** 大厨搜索 ****************************/
			new StarChefSearchTask(this, null).execute(new String[] { AppUtils
					.formatText(searchInput.getText().toString()) });
			/********************** 大厨搜索 ****************************/
		}
		else if(fragmentType.equals("ProblemFragment")){
			// Each search task receives the input text after AppUtils.formatText, not the raw
			// text.
			new LoadQuestionsTask(this, null).execute(new String[]{AppUtils.formatText(searchInput.getText().toString())});
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		if (fragmentType.equals("MarketFragment")) {

			// Requests another page only if the list holds at least page×8 items. For example, on
			// page 1 with 8 products, 8 < 8 is false, so page becomes 2 and a search runs; with 5
			// products, 5 < 8 is true, so only a DelayStringTask runs.
			if (products.size() < page * 8) {
				new DelayStringTask(ProductSearchActivity.this, null).execute();
			}

			else {

				// Page is raised before the task is created, so the new value is already set when
				// the task runs.
				page++;
				new ProductSearchTask(ProductSearchActivity.this,
						null).execute(AppUtils.formatText(searchInput.getText()
						.toString()));

			}

		} else if (fragmentType.equals("HomeFragment")) {

			// Pull-up in the home section runs the same DelayTask as pull-down.
			new DelayTask(ProductSearchActivity.this, null).execute();

		} else if (fragmentType.equals("MenuFragment")) {

			if (menus.size() < page * 8) {
				new DelayStringTask(ProductSearchActivity.this, null).execute();
			} else {

				page++;
				new MenuSearchTask(ProductSearchActivity.this, null)
						.execute(new String[] { AppUtils.formatText(searchInput
								.getText().toString()) });
			}

		} else if (fragmentType.equals("ChefFragment")) {

			// The chef section searches again on every pull-up and never changes page.
			new StarChefSearchTask(this, null).execute(new String[] { AppUtils
					.formatText(searchInput.getText().toString()) });

		}else if(fragmentType.equals("ProblemFragment")){
			
			// Same page×8 rule as the market branch, applied to the loaded questions.
			if (questions.size() < page * 8) {
				new DelayStringTask(ProductSearchActivity.this, null).execute();
			}

			else {

				page++;
				new LoadQuestionsTask(ProductSearchActivity.this,
						null).execute(AppUtils.formatText(searchInput.getText()
						.toString()));

			}
			
		}
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);

		// Only the search button is handled here; its label decides whether it cancels or
		// searches.
		switch (v.getId()) {

		case R.id.search_btn:

			// With the cancel label ("取消"), the screen closes using the 01 animation pair.
			if (searchButton.getText().toString().equals("取消")) {

				this.finish();
				overridePendingTransition(R.anim.activity_2_activity_in_01,
						R.anim.activity_2_activity_out_01);

			} else if (searchButton.getText().toString().equals("搜索")) {

				// The term is appended, but saveSearchTerm then removes every equal entry and puts
				// one copy first. With history ["a","b"] and input "b", the list goes
				// ["a","b","b"], then ["a"], then ["b","a"].
				searchHistory.add(searchInput.getText().toString());
				saveSearchTerm(searchInput.getText().toString());

				// History keeps the raw text, while the search itself receives the formatted text.
				performSearch(AppUtils.formatText(searchInput.getText().toString()));

			}

			break;

		}

	}

	/**
	 * @Title: saveSearchTerm
	 * @Description: 保存本地搜索记录
	 * @param String
	 *            searchTerm
	 * @return void
	 */
	private void saveSearchTerm(String searchTerm) {

		// Removes every entry equal to the term. The index steps back after each removal so the
		// element that shifts into slot i is checked too; in ["x","x"] both copies go.
		for (int i = 0; i < this.searchHistory.size(); i++) {
			if (this.searchHistory.get(i).equals(searchTerm)) {
				this.searchHistory.remove(i);
				i--;
			}
		}

		// Putting the term at index 0 keeps the newest search at the top of the history.
		this.searchHistory.add(0, searchTerm);
		this.historyAdapter.setItems(this.searchHistory);

		// Writes the whole list under the section's key; any other section value writes nothing.
		if (fragmentType.equals("MarketFragment"))
			this.cacheStore.putObject("SreachMarket", (Serializable) this.searchHistory);
		else if (fragmentType.equals("HomeFragment"))
			this.cacheStore.putObject("SreachHome", (Serializable) this.searchHistory);
		else if (fragmentType.equals("MenuFragment"))
			this.cacheStore.putObject("SreachMenu", (Serializable) this.searchHistory);
		else if (fragmentType.equals("ChefFragment"))
			this.cacheStore.putObject("SreachChef", (Serializable) this.searchHistory);
		else if (fragmentType.equals("ProblemFragment"))
			this.cacheStore.putObject("SreachProblem", (Serializable) this.searchHistory);
	}

	/**
	 * @Title: persistHistory
	 * @Description: 持久化历史数据
	 * @return void
	 */
	private void persistHistory() {

		// Uses the same key mapping as saveSearchTerm, but stores the list as it is without
		// changing it.
		if (fragmentType.equals("MarketFragment"))
			this.cacheStore.putObject("SreachMarket", (Serializable) this.searchHistory);
		else if (fragmentType.equals("HomeFragment"))
			this.cacheStore.putObject("SreachHome", (Serializable) this.searchHistory);
		else if (fragmentType.equals("MenuFragment"))
			this.cacheStore.putObject("SreachMenu", (Serializable) this.searchHistory);
		else if (fragmentType.equals("ChefFragment"))
			this.cacheStore.putObject("SreachChef", (Serializable) this.searchHistory);
		else if (fragmentType.equals("ProblemFragment"))
			this.cacheStore.putObject("SreachProblem", (Serializable) this.searchHistory);
	}

	/**
	 * @Title: postDelayedTextTask
	 * @Description: 键盘交互时间
	 * @param EditText
	 *            et
	 * @return void
	 */
	public static void postDelayedTextTask(EditText et, String entry) {
		// Each call makes its own Timer, and KeyboardToggleTask runs on that timer's thread 300 ms
		// later.
		Timer timer = new Timer();
		timer.schedule(new KeyboardToggleTask(et, entry), 300);
	}

	/**
	 * @Title: performSearch
	 * @Description: 开始搜索
	 */
	private void performSearch(String keyword) {

		// The result list is made visible, and the history delete control is hidden.
		this.refreshListView.setVisibility(View.VISIBLE);
		this.findViewById(R.id.tv_history_delete).setVisibility(View.GONE);
		// A new search always begins at page 1, which keeps the pull-up size checks consistent.
		page = 1;

		if (fragmentType.equals("MarketFragment")) {

			/***************************市集***************************/
			this.products.clear();
			this.productAdapter.setProducts(products);
			new ProductSearchTask(ProductSearchActivity.this, null)
					.execute(new String[] { keyword });

		} else if (fragmentType.equals("HomeFragment")) {

			// Unlike pull-to-refresh, a home search runs ProductSearchTask with the keyword.
			this.homeItems.clear();
			homeAdapter.setSections(this.homeItems);
			new ProductSearchTask(ProductSearchActivity.this, null)
					.execute(new String[] { keyword });

		} else if (fragmentType.equals("MenuFragment")) {
			/********************** 菜单搜索 ****************************/
			this.menus.clear();
			this.menuAdapter.setMenus(this.menus);
			new MenuSearchTask(this, null).execute(keyword);

			/********************** 菜单搜索 ****************************/
		} else if (fragmentType.equals("ChefFragment")) {
			/********************** 大厨搜索 ****************************/

			this.chefs.clear();
			this.chefAdapter.setChefs(chefs);
			new StarChefSearchTask(this, null).execute(keyword);

			/********************** 大厨搜索 ****************************/
		}
		
		else if(fragmentType.equals("ProblemFragment")){
			
			this.questions.clear();
			this.questionAdapter.setQuestions(questions);
			new LoadQuestionsTask(this, null).execute(keyword);
			
		}
		
		

		// After the task starts, KeyboardToggleTask is scheduled on the input with the entry "f".
		ProductSearchActivity.postDelayedTextTask(this.searchInput, "f");

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The clicked position is shifted down by one before it indexes the section's list; for
		// example, row position 1 becomes index 0.
		openItemDetail(position - 1);
	}

	/**
	 * @Title: openItemDetail
	 * @Description: 打开对应的item详情
	 * @return void
	 */
	private void openItemDetail(int position) {

		// Each section sends its own extra to its detail screen: ProductID, MenuID, ChefID, or a
		// Bundle holding QuestionID.
		if (fragmentType.equals("MarketFragment")) {

			if (marketMode) {

				// While the mode flag is set, index 0 opens nothing; otherwise the product at that
				// index opens the same way.
				if (position == 0)
					return;

				Intent intent = new Intent(ProductSearchActivity.this,
						MerchandiseDetailsActivity.class);
				intent.putExtra("ProductID", products.get(position)
						.getProductId());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);
			}

			else {

				Intent intent = new Intent(ProductSearchActivity.this,
						MerchandiseDetailsActivity.class);
				intent.putExtra("ProductID", products.get(position)
						.getProductId());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);

			}

		} else if (fragmentType.equals("HomeFragment")) {
			// 首页结果不跳转详情
		} else if (fragmentType.equals("MenuFragment")) {

			if (menuMode) {

				// Same index-0 rule as the market branch, applied to menus.
				if (position == 0)
					return;

				Intent intent = new Intent(ProductSearchActivity.this,
						MenuDetailsActivity.class);
				intent.putExtra("MenuID", this.menus.get(position)
						.getId());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);

			}

			else {

				Intent intent = new Intent(ProductSearchActivity.this,
						MenuDetailsActivity.class);
				intent.putExtra("MenuID", this.menus.get(position)
						.getId());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);

			}

		} else if (fragmentType.equals("ChefFragment")) {

			// A chef opens only when both conditions hold, and there is no fallback branch.
			if (chefMode && position != 0) {

				Intent intent = new Intent(ProductSearchActivity.this,
						ChefDetailActivity.class);
				intent.putExtra("ChefID", this.chefs.get(position)
						.getUserID());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);
			}
		} else if(fragmentType.equals("ProblemFragment")){
			
			if(problemMode){

				if (position == 0)
					return;
				
				// The question id goes inside a Bundle stored under "INTENT_BUNDLE", not as a
				// direct extra.
				Bundle mBundle = new Bundle();
				mBundle.putInt("QuestionID", this.questions.get(position).getQuestionID());
				Intent intent = new Intent(ProductSearchActivity.this,
						ProblemDetailActivity.class);
				intent.putExtra("INTENT_BUNDLE", mBundle);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);
				
			}
			
			else{
				
				Bundle mBundle = new Bundle();
				mBundle.putInt("QuestionID", this.questions.get(position).getQuestionID());
				Intent intent = new Intent(ProductSearchActivity.this,
						ProblemDetailActivity.class);
				intent.putExtra("INTENT_BUNDLE", mBundle);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_2_activity_in_02,
						R.anim.activity_2_activity_out_02);
				
			}
		}

	}

	public static void searchFor(ProductSearchActivity productSearchActivity,
			String searchContent) {

		// Runs a search without touching history, unlike the search button path.
		productSearchActivity.performSearch(searchContent);
	}

	public static List<String> getHistory(ProductSearchActivity productSearchActivity) {
		// Returns the field itself, so any changes by the caller affect the list used by the
		// adapter and the cache writes.
		return productSearchActivity.searchHistory;
	}

	public static void flushHistory(ProductSearchActivity productSearchActivity) {
		// Writes the current history under the section's key without reordering it.
		productSearchActivity.persistHistory();
	}

	public static EditText getSearchInput(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.searchInput;
	}

	public static void addSearchHistory(
			ProductSearchActivity productSearchActivity, String searchContent) {
		// Removes duplicates of the term, moves it to the front and stores the history, all
		// through saveSearchTerm.
		productSearchActivity.saveSearchTerm(searchContent);
	}

	public static List getProducts(ProductSearchActivity productSearchActivity) {
		// Raw List accessors return the live section lists, which are null for sections not chosen
		// in initViews.
		return productSearchActivity.products;
	}

	public static ProductAdapter2 getProductAdapter(
			ProductSearchActivity productSearchActivity) {
		return productSearchActivity.productAdapter;
	}

	public static List getHomeItems(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.homeItems;
	}

	public static SearchResultAdapter getHomeAdapter(
			ProductSearchActivity productSearchActivity) {
		return productSearchActivity.homeAdapter;
	}

	public static PullToRefreshListView getRefreshListView(
			ProductSearchActivity productSearchActivity) {

		return productSearchActivity.refreshListView;
	}

	public static List getMenus(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.menus;
	}

	public static MenuAdapter getMenuAdapter(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.menuAdapter;
	}

	public static List getChefs(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.chefs;
	}

	public static StarChefAdapter getChefAdapter(
			ProductSearchActivity productSearchActivity) {
		return productSearchActivity.chefAdapter;
	}

	public static void setChefMode(ProductSearchActivity productSearchActivity,
			boolean b) {
		// Sets the flag that openItemDetail checks before opening a chef.
		productSearchActivity.chefMode = b;
	}

	public static List getQuestions(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.questions;
	}

	public static QuestionAdapter getQuestionAdapter(
			ProductSearchActivity productSearchActivity) {
		
		return productSearchActivity.questionAdapter;
	}

	public static void setProblemMode(
			ProductSearchActivity productSearchActivity, boolean b) {
		productSearchActivity.problemMode = b;
	}

	public static boolean isProblemMode(
			ProductSearchActivity productSearchActivity) {
		return productSearchActivity.problemMode;
	}

	public static void setMenuMode(
			ProductSearchActivity productSearchActivity, boolean b) {
		
		productSearchActivity.menuMode = b;
	}
	
	public static boolean isMenuMode(ProductSearchActivity productSearchActivity){
		
		return productSearchActivity.menuMode;
	}

	public static void setMarketMode(
			ProductSearchActivity productSearchActivity, boolean b) {
		productSearchActivity.marketMode = b;
	}

	public static boolean isMarketMode(
			ProductSearchActivity productSearchActivity) {

		return productSearchActivity.marketMode;
	}

	public static int getPage(ProductSearchActivity productSearchActivity) {

		// Exposes the current one-based page value.
		return productSearchActivity.page;
	}

	public static boolean isHomeMode(ProductSearchActivity productSearchActivity) {

		return productSearchActivity.homeMode;
	}

	public static boolean isChefMode(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.chefMode;
	}

	public static Button getSearchButton(ProductSearchActivity productSearchActivity) {
		return productSearchActivity.searchButton;
	}

	public static DisplayImageOptions getImageOptions(
			ProductSearchActivity productSearchActivity) {
		return productSearchActivity.imageOptions;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name.
		PageStatisticsHelper.onPageEnd("ProductSearchActivity");
	}

	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ProductSearchActivity");
	}
	
	
}
