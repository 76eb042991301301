/*
 * Places the order named by params[0] in the background. When the service replies with status
 * "ok", it opens the delivery-success screen with request code 3, passing the activity's order
 * code and price as strings.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import com.cytavan.tastefashion.ui.activity.DeliverySuccessActivifty;
import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

public class OrderPaidCheckTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	final PaybuyActivity activity;

	private OrderPaidCheckTask(PaybuyActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public OrderPaidCheckTask(PaybuyActivity activity, OrderPaidCheckTask unused) {
		this(activity);
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
		return ServiceFactory.getInstance().getProductService().placeOrder(params[0]);
	}

	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);

		// The progress dialog is dismissed whatever the result.
		activity.progressDialog.dismiss();
		// "ok".equals is null-safe, so a null status skips the success screen, and any value other
		// than exactly "ok" is ignored with no message.
		if (result != null && "ok".equals(result.getStatus())) {

			Bundle bundle = new Bundle();
			bundle.putString("OrderCode", PaybuyActivity.getOrderId(activity));
			bundle.putString("Money", PaybuyActivity.getTotalPrice(activity) + "");
			activity.launchActivityForResult(activity, DeliverySuccessActivifty.class, bundle, 3);
		}
	}
}
