/*
 * Asks the encrypt-params endpoint whether the current order carries a recommendation record, then
 * submits the order. If the data field is missing or empty, the order is submitted directly.
 * Otherwise the first array element becomes a ReturnInfo, the flag is set, the ReturnInfo is
 * appended to the activity's list, and the order is submitted. If the reply cannot be parsed by
 * fastjson, the outer handler still submits the order.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.RecommendStatus;
import com.cytavan.tastefashion.model.ReturnInfo;
import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckRecommendTask extends AsyncTask<String, Void, String> {
	final PaybuyActivity activity;

	CheckRecommendTask(PaybuyActivity activity) {
		this.activity = activity;
	}

	protected String doInBackground(String... params) {
		return AppUtils.postJson("https://api.store.example/api/menber/GetEncryptParams", params[0]);
	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		if (result != null) {

			try {

				RecommendStatus status = JSON.parseObject(result, RecommendStatus.class);

				System.out.println("判断是否可可以分销:" + result);

				// data holds a JSON array as a string, and both null and the literal "[]" count as
				// no recommendation.
				if (status.getData() == null || status.getData().equals("[]")) {
					PaybuyActivity.submitOrderFor(activity, PaybuyActivity.getOrderId(activity));
				} else {

					PaybuyActivity.setSubmitReturnInfos(activity, true);

					JSONArray infoArray;
					try {
						infoArray = new JSONArray(status.getData());
						// Only element 0 is read, so any further elements in the array are
						// ignored.
						JSONObject jsonObject = (JSONObject) infoArray.get(0);

						ReturnInfo returnInfo = new ReturnInfo();
						returnInfo.setLinkId(jsonObject.getInt("LinkId"));
						returnInfo.setLinkProductId(jsonObject.getInt("LinkProductId"));
						returnInfo.setLinkUserId(jsonObject.getInt("LinkUserId"));
						returnInfo.setOrderNum(PaybuyActivity.getOrderId(activity));
						returnInfo.setUserId(AppConfig.currentUser.getUserID());

						PaybuyActivity.getReturnInfos(activity).add(returnInfo);

						PaybuyActivity.submitOrderFor(activity, PaybuyActivity.getOrderId(activity));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				PaybuyActivity.submitOrderFor(activity, PaybuyActivity.getOrderId(activity));
			}

		}

	}
}
