/*
 * Posts the cart's recommendation records in the background. On any non-null reply it removes the
 * Distribution cache entry. If the parsed reply reports success, it sends the activity's linked
 * requests to DeleteCartRecommendTask in the same token-and-data JSON wrapper.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.RecommendStatus;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class RecommendDistributeTask extends AsyncTask<String, Void, String> {
	final PayCarActivity activity;

	RecommendDistributeTask(PayCarActivity activity) {
		this.activity = activity;
	}

	protected String doInBackground(String... params) {
		return AppUtils.postJson("https://api.store.example/api/menber/AddOrderRecommend", params[0]);
	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		if (result != null) {

			// The cache entry is removed before parsing, so it is gone even when the reply cannot
			// be parsed or reports failure.
			PayCarActivity.getCacheHelper(activity).remove("Distribution");

			try {
				RecommendStatus status = JSON.parseObject(result, RecommendStatus.class);

				System.out.println("分销给钱：" + result);

				if (status.isResult()) {

					String cartJson = JSON.toJSONString(PayCarActivity.getLinkedRequests(activity));
					String param = "{\"token\":" + "\"" + "SCAPPCLIENT" + "\"," + "\"data\":" + cartJson + "}";
					new DeleteCartRecommendTask(activity).execute(param);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
