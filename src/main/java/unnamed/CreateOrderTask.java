/*
 * Creates an order from the cart in the background. On success it records the order id in the
 * activity and its cache, stamps that id onto each pending ReturnInfo, and posts those records
 * through RecommendDistributeTask. It then starts payment. A negative error code shows a failure
 * toast; -2 also triggers relogin, and -1 also shows the server's message.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.ReturnInfo;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class CreateOrderTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	final PayCarActivity activity;

	private CreateOrderTask(PayCarActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public CreateOrderTask(PayCarActivity activity, CreateOrderTask unused) {
		this(activity);
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
		// params[0] is the cart payload, and the other arguments come from global AppConfig state,
		// so AppConfig.currentUser must be non-null or this throws.
		return ServiceFactory.getInstance().getOrderService().genOrderByCartAndCompany(params[0], PayCarActivity.getTotalPrice(activity) + "", AppConfig.currentUser.getUserID(), AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
	}

	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);

		if (result != null) {

			// Any non-negative code, including 0, counts as success, and on success getStatus
			// carries the new order id rather than a status word.
			if (result.getErrorCode() >= 0) {

				PayCarActivity.setOrderFlag(activity, true);

				PayCarActivity.setOrderId(activity, result.getStatus());

				PayCarActivity.getCacheHelper(activity).put("orderCode", PayCarActivity.getOrderId(activity));
				PayCarActivity.getCacheHelper(activity).put("orderPrice", "" + PayCarActivity.getTotalPrice(activity));
				PayCarActivity.getCacheHelper(activity).put("is_Order", false);

				// The ids are set before the list is serialized below, because the JSON sent to
				// the server is built from these same objects.
				for (int i = 0; i < PayCarActivity.getReturnInfos(activity).size(); i++) {
					((ReturnInfo) PayCarActivity.getReturnInfos(activity).get(i)).setOrderNum(PayCarActivity.getOrderId(activity));
				}

				if (PayCarActivity.getReturnInfos(activity).size() > 0) {
					String cartJson = JSON.toJSONString(PayCarActivity.getReturnInfos(activity));
					String param = "{\"token\":" + "\"" + "SCAPPCLIENT" + "\"," + "\"data\":" + cartJson + "}";
					new RecommendDistributeTask(activity).execute(param);
				}

				PayCarActivity.submitPayment(activity, PayCarActivity.getOrderId(activity));

			} else {
				ToastUtils.showToast(activity, "订单生成失败");

				if (result.getErrorCode() == -2) {
					AppUtils.relogin(activity);
				} else if (result.getErrorCode() == -1) {
					ToastUtils.showToast(activity, result.getStatus());
				}
			}
		}
	}
}
