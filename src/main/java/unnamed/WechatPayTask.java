/*
 * Fetches a payment request as JSON from the misc service on a background thread. Then, on the UI
 * thread, it closes the owner's progress dialog and sends a pay request built from that JSON
 * through the owner's payApi.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class WechatPayTask extends AsyncTask<String, Integer, String> {

    final WaitPayOrderFragment owner;

    WechatPayTask(WaitPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(String... params) {
        MiscService api = ServiceFactory.getInstance().getMiscService();
        // params[0] is passed to getConfigValue with the device id; this runs on a background
        // thread.
        String payResult = api.getConfigValue(params[0], AppUtils.getDeviceId());
        return payResult;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog the pay listener showed is closed whatever the reply.
        owner.progressDialog.dismiss();
        try {
            // A null reply sends nothing; the dialog is already closed.
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                // Fields are copied from the JSON keys appid, partnerid, prepayid, package,
                // noncestr, timestamp and sign, each cast to String.
                com.tencent.mm.sdk.modelpay.PayReq wxPayReq = new com.tencent.mm.sdk.modelpay.PayReq();
                // A missing key throws JSONException, caught below, so no request is sent.
                wxPayReq.appId = (String) jsonObject.get("appid");
                wxPayReq.partnerId = (String) jsonObject.get("partnerid");
                wxPayReq.prepayId = (String) jsonObject.get("prepayid");
                wxPayReq.packageValue = (String) jsonObject.get("package");
                wxPayReq.nonceStr = (String) jsonObject.get("noncestr");
                wxPayReq.timeStamp = (String) jsonObject.get("timestamp");
                wxPayReq.sign = (String) jsonObject.get("sign");
                owner.payApi.sendReq(wxPayReq);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
