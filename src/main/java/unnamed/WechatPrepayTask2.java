/*
 * Fetches prepay parameters in the background, sending params[0] and the device's local IP. It
 * then builds a WeChat PayReq from the JSON reply and sends it through the activity's helper.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPrepayTask2 extends AsyncTask<String, Void, String> {
	final PaybuyActivity activity;

	private WechatPrepayTask2(PaybuyActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public WechatPrepayTask2(PaybuyActivity activity, WechatPrepayTask2 unused) {
		this(activity);
	}

	@Override
	protected String doInBackground(String... params) {
		return ServiceFactory.getInstance().getMiscService().getConfigValue(params[0], AppUtils.getLocalIp());
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The dialog is dismissed whatever the reply, so a failed request does not leave it open.
		activity.progressDialog.dismiss();

		if (result != null) {
			try {
				JSONObject object = new JSONObject(result);
				com.tencent.mm.sdk.modelpay.PayReq payRequest = new com.tencent.mm.sdk.modelpay.PayReq();

				// Every key must be present, because JSONObject.get throws JSONException on a
				// missing one; the exception is caught below and no request is sent.
				payRequest.appId = (String) object.get("appid");
				payRequest.partnerId = (String) object.get("partnerid");
				payRequest.prepayId = (String) object.get("prepayid");
				payRequest.packageValue = (String) object.get("package");
				payRequest.nonceStr = (String) object.get("noncestr");
				payRequest.timeStamp = (String) object.get("timestamp");
				payRequest.sign = (String) object.get("sign");

				// sendReq is reached only after all seven fields are set, so a partly filled
				// request is never sent.
				PaybuyActivity.getActivityHelper(activity).sendReq(payRequest);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
