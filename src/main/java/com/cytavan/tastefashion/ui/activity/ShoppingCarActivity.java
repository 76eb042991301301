/*
 * Shows the user's shopping cart in a pull-to-refresh list and lets the user check items to settle
 * or delete them. LoadCartTask fills the cart, and the adapter shares the products list. The
 * checked items are kept in two parallel lists: trades holds each product id and quantity, and
 * selectedProducts holds the matching Product objects. The running totalPrice and selectedCount
 * are updated along with those lists. An edit toggle swaps the settle button and total for a
 * delete button. Static accessors that take the activity as an argument let other classes read and
 * write these private fields.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.RequestCart;
import com.cytavan.tastefashion.model.ShoppingCar;
import com.cytavan.tastefashion.model.Trade;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.facebook.rebound.Spring;
import unnamed.AppConfig;
import unnamed.AppUtils;
import com.facebook.rebound.SpringSystem;
import unnamed.DeleteCartTask;
import unnamed.LoadCartTask;
import unnamed.PageStatisticsHelper;
import unnamed.ProductCartAdapter;
import unnamed.ScaleAnimationListener;
import unnamed.SharedParams;
import unnamed.ToastUtils;
import unnamed.ToggleAnimationTask;

public class ShoppingCarActivity extends BaseActivity
		implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	private PullToRefreshListView listView;
	private CheckBox selectAllBox;
	private Button deleteButton;
	private Button settleButton;
	private Button editButton;

	private ProductCartAdapter adapter;
	private DisplayImageOptions imageOptions;
	private List<Product> products;
	private List<Product> selectedProducts;
	private List<Trade> trades;
	private TextView totalPriceView;
	private boolean editMode;
	private SharedParams objectStore;
	private float totalPrice;
	private List<RequestCart> requestCarts;
	private int selectedCount;
	private SpringSystem animatorManager;

	/**
	 * These static accessors do no checks and return the field itself, so callers of the list
	 * getters get the live lists the activity keeps using, not copies.
	 */
	public static float getTotalPrice(ShoppingCarActivity activity)
	{
		return activity.totalPrice;
	}

	/**
	 * A new SpringSystem and Spring are built on every call, replacing animatorManager.
	 * ScaleAnimationListener receives the spring's updates for the given view, and
	 * ToggleAnimationTask is posted 50 ms later on a Handler for the calling thread.
	 */
	private void playCartAnimation(View view)
	{
		animatorManager = SpringSystem.create();
		Spring animatedValue = animatorManager.createSpring();
		animatedValue.setSpringConfig(AppConfig.defaultSpringConfig);
		animatedValue.addListener(new ScaleAnimationListener(this, view));
		ToggleAnimationTask task = new ToggleAnimationTask(this, animatedValue);
		// Toggle the target between 0 and 1, then run the task after a short delay
		if (animatedValue.getCurrentValue() == 0.0)
		{
			animatedValue.setEndValue(1.0);
			new Handler().postDelayed(task, 50L);
		}
		else
		{
			animatedValue.setEndValue(0.0);
			new Handler().postDelayed(task, 50L);
		}

	}

	public static void setTotalPrice(ShoppingCarActivity activity, float value)
	{
		activity.totalPrice = value;
	}

	public static void setSelectedCount(ShoppingCarActivity activity, int count)
	{
		activity.selectedCount = count;
	}

	public static void playCartAnimation(ShoppingCarActivity activity, View view)
	{
		activity.playCartAnimation(view);
	}

	public static void setRequestCarts(ShoppingCarActivity activity, List list)
	{
		activity.requestCarts = list;
	}

	public static int getSelectedCount(ShoppingCarActivity activity)
	{
		return activity.selectedCount;
	}

	public static boolean isEditMode(ShoppingCarActivity activity)
	{
		return activity.editMode;
	}

	public static Button getDeleteButton(ShoppingCarActivity activity)
	{
		return activity.deleteButton;
	}

	public static Button getSettleButton(ShoppingCarActivity activity)
	{
		return activity.settleButton;
	}

	public static List getProducts(ShoppingCarActivity argument)
	{
		return argument.products;
	}

	private void initViews()
	{

		setTitleText("购物车");
		listView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list);
		selectAllBox = (CheckBox) findViewById(R.id.cb_select_all);
		settleButton = (Button) findViewById(R.id.btn_settle);
		deleteButton = (Button) findViewById(R.id.btn_delete_all);
		editButton = (Button) findViewById(R.id.btn_edit);
		totalPriceView = (TextView) findViewById(R.id.tv_total_price);
		trades = new ArrayList<Trade>();
		products = new ArrayList<Product>();
		// The adapter is given the same products list object, so filling that list and calling
		// notifyDataSetChanged is enough to refresh the rows.
		adapter = new ProductCartAdapter(this, this, products);
		listView.setAdapter(adapter);

		selectedProducts = new ArrayList<Product>();
		objectStore = SharedParams.getInstance(this);
		imageOptions = AppUtils.getImageOptions();
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		editButton.setText("编辑");
		// The first cart load starts here with an empty Integer argument array. A pull-down
		// refresh and result code 1 repeat the same call.
		new LoadCartTask(this, null).execute(new Integer[0]);

	}

	public static CheckBox getSelectAllBox(ShoppingCarActivity argument)
	{
		return argument.selectAllBox;
	}

	public static TextView getTotalPriceView(ShoppingCarActivity argument)
	{
		return argument.totalPriceView;
	}

	public static ProductCartAdapter getAdapter(ShoppingCarActivity argument)
	{
		return argument.adapter;
	}

	public static DisplayImageOptions getImageOptions(ShoppingCarActivity argument)
	{
		return argument.imageOptions;
	}

	public static PullToRefreshListView getListView(ShoppingCarActivity argument)
	{
		return argument.listView;
	}

	public static List getTrades(ShoppingCarActivity argument)
	{
		return argument.trades;
	}

	public static List getRequestCarts(ShoppingCarActivity argument)
	{
		return argument.requestCarts;
	}

	/**
	 * Records the row at index i as checked by appending to both trades and selectedProducts. It
	 * does not change totalPrice or selectedCount. Calling it twice for one index adds two
	 * entries.
	 */
	public void addTrade(int i)
	{
		Trade trade = new Trade();
		trade.setProductID(products.get(i).getProductId());
		trade.setQty(products.get(i).getRequireQty());
		trades.add(trade);
		selectedProducts.add(products.get(i));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		new LoadCartTask(this, null).execute(new Integer[0]);
	}

	/**
	 * Removes entries whose product id equals productid from trades and then from
	 * selectedProducts, so that both lists drop the product together. It leaves totalPrice and
	 * selectedCount untouched.
	 */
	public void removeTrade(int productid)
	{
		for (int i = 0; i < trades.size(); i++)
		{
			if (trades.get(i).getProductID() == productid)
			{
				trades.remove(i);
			}
		}
		for (int i = 0; i < selectedProducts.size(); i++)
		{
			if (selectedProducts.get(i).getProductId() == productid)
			{
				selectedProducts.remove(i);
			}
		}
	}

	/**
	 * Intentionally empty; only onPullDownToRefresh reloads the cart.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
	}

	/**
	 * Selection is judged from trades alone, with a linear scan that stops at the first matching
	 * product id.
	 */
	public boolean isProductSelected(int productid)
	{
		boolean isSelected = false;
		for (int i = 0; i < trades.size(); i++)
		{
			if (trades.get(i).getProductID() == productid)
			{
				isSelected = true;
				break;
			}
		}
		return isSelected;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The switch uses resultCode, not the request code. Result 2 closes this cart screen as
		// well, and result 1 reloads the cart from the server.
		switch (resultCode)
		{
		case 2:
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.alpha_in);
			break;
		case 1:
			new LoadCartTask(this, null).execute(new Integer[0]);
			boolean isOrderString = data.getBooleanExtra("is_orderString", false);
			// When the returned extra is true, the selection, total and count are reset to empty.
			// Otherwise the label is rewritten from the totalPrice still held here.
			if (isOrderString)
			{
				totalPriceView.setText("应付：¥ 0.0");
				trades.clear();
				selectedProducts.clear();
				selectedCount = 0;
				settleButton.setText("结算\t");

			}
			else
			{
				totalPriceView.setText("应付：¥ " + totalPrice);

			}
			break;
		}

	}

	@Override
	public void onClick_Event(View view)
	{
		super.onClick_Event(view);
		switch (view.getId())
		{
		// The animation plays first; the branch then reads the box's new checked state after the
		// click.
		case R.id.cb_select_all:
			playCartAnimation(selectAllBox);
			if (selectAllBox.isChecked())
			{
				// Every row is added afresh, so the earlier selection and its total are cleared first.
				selectedProducts.clear();
				trades.clear();
				totalPrice = 0;
				// The total label is rewritten on every pass, so it shows the full sum once the
				// loop ends. A price string that Float.valueOf cannot parse throws
				// NumberFormatException and stops the loop part-way.
				for (int i = 0; i < products.size(); i++)
				{
					Trade trade = new Trade();
					trade.setProductID(products.get(i).getProductId());
					trade.setQty(products.get(i).getRequireQty());
					trades.add(trade);
					selectedProducts.add(products.get(i));
					// Each checked product adds price times quantity to the running total, e.g.
					// price "12.5" with quantity 2 adds 25.0.
					totalPrice += (Float.valueOf(products.get(i).getPrice())) * products.get(i).getRequireQty();
					totalPriceView.setText("应付：¥ " + totalPrice);
				}
				// With every row selected, the count equals products.size(), e.g. 3 rows gives the
				// label "结算（3）" outside edit mode.
				selectedCount = products.size();
				if (editMode)
					deleteButton.setText("删除（" + selectedCount + "）");
				else
					settleButton.setText("结算（" + selectedCount + "）");
				adapter.notifyDataSetChanged();
			}
			else
			{
				// The total and count are zeroed before the labels are redrawn, so the labels show
				// 0 and no count.
				totalPrice = 0;
				selectedCount = 0;
				totalPriceView.setText("应付：¥ " + totalPrice);
				if (editMode)
					deleteButton.setText("删除");
				else
					settleButton.setText("结算");
				// Unchecking clears both trades and selectedProducts.
				trades.clear();
				selectedProducts.clear();
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.btn_edit:
			// The mode is chosen by the button's current label: "编辑" enters edit mode and "完成"
			// leaves it. Any other text does nothing.
			if (editButton.getText().equals("编辑"))
			{
				editMode = true;
				editButton.setText("完成");
				settleButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.VISIBLE);
				// Edit mode hides the settle button and the total and shows the delete button with
				// the current selectedCount.
				deleteButton.setText("删除（" + selectedCount + "）");
				totalPriceView.setVisibility(View.GONE);
				findViewById(R.id.xiafeng).setVisibility(View.GONE);
			}
			else if (editButton.getText().equals("完成"))
			{
				editMode = false;
				settleButton.setVisibility(View.VISIBLE);
				deleteButton.setVisibility(View.GONE);
				editButton.setText("编辑");
				// Leaving edit mode sets the settle label without a count, even though trades and
				// selectedCount are kept.
				settleButton.setText("结算");
				totalPriceView.setVisibility(View.VISIBLE);
				findViewById(R.id.xiafeng).setVisibility(View.VISIBLE);

			}

			break;
		case R.id.btn_delete_all:
			// Deleting needs a logged-in user; without one the login screen opens instead.
			if (AppConfig.currentUser == null)
			{
				launchActivity(this, LoginActivity.class);
			}
			else if (selectedCount != 0)
			{
				// The delete request is a ShoppingCar holding the user id, a total of 0 and the
				// current trades, serialized to JSON with fastjson and passed to DeleteCartTask.
				ShoppingCar car = new ShoppingCar();
				car.setUserID(AppConfig.currentUser.getUserID());
				car.setTotal(0);
				car.setData(trades);
				String string = JSON.toJSONString(car);
				new DeleteCartTask(this, null).execute(new String[] { string });
			}
			else
			{
				ToastUtils.showToast(this, "请选择要删除的商品~");
			}
			break;
		case R.id.btn_settle:
			// Settling is refused with a toast when nothing is selected.
			if (selectedCount != 0)
			{
				Intent intent = new Intent(this, PayCarActivity.class);
				// PayCarActivity is started with request code 3, and its result comes back through
				// onActivityResult.
				startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.enter_anim, R.anim.alpha_out);
				// The selected products and requestCarts are stored in SharedParams under "Buys"
				// and "Distribution". The casts need both lists to be Serializable at runtime,
				// which holds for the ArrayList built here.
				objectStore.putObject("Buys", (Serializable) selectedProducts);
				objectStore.putObject("Distribution", (Serializable) requestCarts);
			}
			else
			{
				ToastUtils.showToast(this, "请选择要结算的商品~");

			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_cart);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(this, MerchandiseDetailsActivity.class);
		// The position is shifted by one to index products, so position 1 maps to products.get(0).
		intent.putExtra("ProductID", products.get(position - 1).getProductId());
		startActivity(intent);
		overridePendingTransition(R.anim.enter_anim, R.anim.alpha_out);

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Together with onPageStart in onResume, this brackets each visible period of the page for
		// PageStatisticsHelper.
		PageStatisticsHelper.onPageEnd("ShoppingCarActivity");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		PageStatisticsHelper.onPageStart("ShoppingCarActivity");
	}
}
