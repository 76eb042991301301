/*
 * Places the order named by params[0] off the main thread. On an "ok" status it starts the
 * delivery-success activity with request code 3, passing the cart activity's order id and total
 * price.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import com.cytavan.tastefashion.ui.activity.DeliverySuccessActivifty;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class OrderSuccessTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	final PayCarActivity activity;

	private OrderSuccessTask(PayCarActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public OrderSuccessTask(PayCarActivity activity, OrderSuccessTask unused) {
		this(activity);
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
		return ServiceFactory.getInstance().getProductService().placeOrder(params[0]);
	}

	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);

		// The progress dialog is dismissed whatever the result; only "ok" goes on.
		activity.progressDialog.dismiss();
		if (result != null && result.getStatus().equals("ok")) {

			Bundle bundle = new Bundle();
			// Both values are read from the activity when the reply arrives, not when the task
			// started, so changes made in between are what get sent.
			bundle.putString("OrderCode", PayCarActivity.getOrderId(activity));
			bundle.putString("Money", PayCarActivity.getTotalPrice(activity) + "");
			activity.launchActivityForResult(activity, DeliverySuccessActivifty.class, bundle, 3);
		}
	}
}
