/*
 * Creates an order for a single product in the background, sending price × required quantity as
 * the amount. Error code 1 stores the returned order id and starts CheckRecommendTask with the
 * product's id. It also saves the order code, the price and an is_Order flag of false in the
 * preference store. Code -2 triggers relogin and -1 shows the server message, each after closing
 * the progress dialog; other codes do nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

public class SubmitPayTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	final PaybuyActivity activity;

	private SubmitPayTask(PaybuyActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public SubmitPayTask(PaybuyActivity activity, SubmitPayTask unused) {
		this(activity);
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
		// Example: price 12.5 and quantity 2 give the float 25.0, sent as the string "25.0".
		return ServiceFactory.getInstance().getOrderService().genOrderByUserCartInfo(params[0], Float.valueOf(PaybuyActivity.getProduct(activity).getPrice()) * PaybuyActivity.getProduct(activity).getRequireQty() + "", AppConfig.currentUser.getUserID(), AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
	}

	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);

		if (result != null) {

			if (result.getErrorCode() == 1) {

				PaybuyActivity.setOrderId(activity, result.getStatus());

				// getStatus holds the new order id here, and it is stored first because
				// CheckRecommendTask reads it back from the activity when its reply arrives.
				new CheckRecommendTask(activity).execute("{\"token\":" + "\"" + "SCAPPCLIENT" + "\"," + "\"data\"" + ":" + "[" + "{" + "\"LinkUserId\":" + 3730 + "," + "\"LinkProductId\":" + PaybuyActivity.getProduct(activity).getProductId() + "}" + "]" + "}");

				PaybuyActivity.getPreferenceStore(activity).put("orderCode", PaybuyActivity.getOrderId(activity));

				PaybuyActivity.getPreferenceStore(activity).put("orderPrice", "" + PaybuyActivity.getTotalPrice(activity));

				PaybuyActivity.getPreferenceStore(activity).put("is_Order", false);

			} else if (result.getErrorCode() == -2) {
				activity.progressDialog.dismiss();
				AppUtils.relogin(activity);
			} else if (result.getErrorCode() == -1) {
				activity.progressDialog.dismiss();
				ToastUtils.showToast(activity, result.getStatus());
			}
		}
	}
}
