/*
 * Requests WeChat prepay parameters for one order code off the main thread, then builds a PayReq
 * from the JSON reply and sends it through the fragment's registered IWXAPI. The progress dialog
 * is dismissed first, whatever the reply.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class WechatPrepayTask3 extends AsyncTask<String, Integer, String> {

	final OrderListFragment fragment;
	
	WechatPrepayTask3(OrderListFragment fragment) {
		this.fragment = fragment;
	}
	
	protected String requestPrepay(String... params) {
		return ServiceFactory.getInstance().getMiscService().getConfigValue(params[0], AppUtils.getWechatPayParam());
	}
	
	protected void handlePrepayResult(String result) {
		super.onPostExecute(result);
		fragment.progressDialog.dismiss();
		
		// A null reply sends nothing and shows no message.
		if(result != null) {
	        JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				
				com.tencent.mm.sdk.modelpay.PayReq req = new com.tencent.mm.sdk.modelpay.PayReq();
				// get throws JSONException on a missing key, which skips sendReq, so all seven
				// keys must be present as strings.
				req.appId = (String) jsonObject.get("appid");
				req.partnerId = (String) jsonObject.get("partnerid");
				req.prepayId = (String) jsonObject.get("prepayid");
				req.packageValue = (String) jsonObject.get("package");
				req.nonceStr = (String) jsonObject.get("noncestr");
				req.timeStamp = (String) jsonObject.get("timestamp");
				req.sign = (String) jsonObject.get("sign");
				fragment.weChatPay.sendReq(req);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected String doInBackground(String... params) {
		return requestPrepay(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		handlePrepayResult(result);
	}
	
}
