/*
 * Fetches a JSON string on a background thread for the first order number together with
 * PayCarActivity.getLocalIp(). On the UI thread it first dismisses the progress dialog. It then
 * copies seven JSON fields into a WeChat SDK PayReq and passes it to sendReq on the object
 * returned by getLoadingDialog. A null result or bad JSON sends nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PayCarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCarWechatTask  extends AsyncTask<String, Void, String> {
	
	final PayCarActivity activity;
	
	private PayCarWechatTask(final PayCarActivity activity) {
		this.activity = activity;
	}

	public PayCarWechatTask(final PayCarActivity activity, final PayCarWechatTask ignored) {
		this(activity);
	}

	@Override
	protected String doInBackground(final String... orderNums) {
		return requestPrepay(orderNums);
	}

	protected String requestPrepay(final String... orderNums) {
		return ServiceFactory.getInstance().getMiscService().getConfigValue(orderNums[0], PayCarActivity.getLocalIp());
	}

	@Override
	protected void onPostExecute(final String result) {
		onPrepayResult(result);
	}

	protected void onPrepayResult(final String result) {
		super.onPostExecute(result);
		// Dismissed before parsing, so the dialog closes whatever the outcome.
		activity.progressDialog.dismiss();
		if (result != null) {
			try {
				final JSONObject jsonObject = new JSONObject(result);
				final com.tencent.mm.sdk.modelpay.PayReq req = new com.tencent.mm.sdk.modelpay.PayReq();
				// A missing key makes get throw JSONException, caught below. A value that is not a
				// string, such as a numeric timestamp, throws an uncaught ClassCastException at
				// the cast.
				req.appId = (String) jsonObject.get("appid");
				req.partnerId = (String) jsonObject.get("partnerid");
				req.prepayId = (String) jsonObject.get("prepayid");
				req.packageValue = (String) jsonObject.get("package");
				req.nonceStr = (String) jsonObject.get("noncestr");
				req.timeStamp = (String) jsonObject.get("timestamp");
				req.sign = (String) jsonObject.get("sign");
				PayCarActivity.getLoadingDialog(activity).sendReq(req);
			} catch (final JSONException e) {
				// The request is never sent here, and the failure is only logged.
				e.printStackTrace();
			}
		}
	}
}
