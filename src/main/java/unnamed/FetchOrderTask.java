/*
 * Fetches an order's details for the current user in the background and binds a non-null Order
 * onto the order-detail screen. A null order leaves the screen unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class FetchOrderTask extends AsyncTask<String, Void, Order> {
	
	final OrderDetailActivity activity;
	
	private FetchOrderTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored; this constructor only delegates to the private one.
	 */
	public FetchOrderTask(final OrderDetailActivity activity, final FetchOrderTask ignored) {
		this(activity);
	}

	@Override
	protected Order doInBackground(final String... orderNum) {

		return fetchOrder(orderNum);
	}

	protected Order fetchOrder(final String... orderNum) {
		// AppConfig.currentUser is read on the background thread, so if no user is set then
		// getUserID throws a NullPointerException there.
		return ServiceFactory.getInstance().getProductService().getOrderDetail(
				AppConfig.currentUser.getUserID(), orderNum[0]);
	}

	@Override
	protected void onPostExecute(final Order order) {
		onOrderLoaded(order);
	}

	protected void onOrderLoaded(final Order order) {
		super.onPostExecute(order);
		if (order != null) {
			OrderDetailActivity.bindOrder(activity, order);
		}
	}
}
