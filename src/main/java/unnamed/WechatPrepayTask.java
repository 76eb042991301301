/*
 * Requests WeChat Pay prepay parameters for an order in the background, sending the order code and
 * the device's local IP. On the UI thread it copies the JSON reply into a PayReq and sends it
 * through the order screen's pay client.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPrepayTask extends AsyncTask<String, Void, String> {
	
	final OrderDetailActivity activity;
	
	WechatPrepayTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(final String... params) {
		return requestPrepay(params);
	}
	
	protected String requestPrepay(final String... params) {
		// Only params[0] is used as the order code, so execute needs at least one argument.
		final String orderCode = params[0];
		return ServiceFactory.getInstance().getMiscService().getConfigValue(orderCode, AppUtils.getLocalIp());
	}

	@Override
	protected void onPostExecute(final String result) {
		handlePrepayResult(result);
	}

	protected void handlePrepayResult(final String result) {
		super.onPostExecute(result);
		
		// A null result does nothing, and no payment request is sent.
		if (result != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				// Each field comes from a lowercase JSON key: appid, partnerid, prepayid, package,
				// noncestr, timestamp and sign. A missing key throws JSONException, which is
				// printed, and sendReq is never reached. The String casts require every value to
				// be a JSON string.
				final com.tencent.mm.sdk.modelpay.PayReq req = new com.tencent.mm.sdk.modelpay.PayReq();
				req.appId = (String) jsonObject.get("appid");
				req.partnerId = (String) jsonObject.get("partnerid");
				req.prepayId = (String) jsonObject.get("prepayid");
				req.packageValue = (String) jsonObject.get("package");
				req.nonceStr = (String) jsonObject.get("noncestr");
				req.timeStamp = (String) jsonObject.get("timestamp");
				req.sign = (String) jsonObject.get("sign");
				OrderDetailActivity.getPayClient(activity).sendReq(req);
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
