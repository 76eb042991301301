// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: WeChat Pay is not reachable, so every payment comes back cancelled.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * The handle it makes answers a pay request as WeChat does when its pay screen closes: it opens
 * the app's .wxapi.WXPayEntryActivity with the result code, -2 (cancelled by the user) unless a
 * test has called answerPaidForTests(true), which makes it 0 (paid).
 */
public class WXAPIFactory {

	private static final String TAG = "WXAPI";

	private static boolean answerPaid;

	/** For tests only: whether later payments are answered as paid. */
	public static void answerPaidForTests(boolean paid) {
		answerPaid = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApi(context, appId);
	}

	private static class WXApi implements IWXAPI {

		private final Context context;
		private String appId;

		WXApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			// Any non-empty id counts as registered here, while the WeChat SDK also needs WeChat
			// installed on the device.
			return appId != null && appId.length() > 0;
		}

		@Override
		public boolean sendReq(BaseReq request) {
			if (appId == null || !(request instanceof PayReq)) {
				Log.w(TAG, "request not sent: " + (appId == null ? "app not registered" : "unsupported request"));
				return false;
			}
			PayReq pay = (PayReq) request;
			Log.i(TAG, "pay request for prepay id " + pay.prepayId);
			Intent result = new Intent();
			result.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
			result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			result.putExtra("_wxapi_command_type", pay.getType());
			result.putExtra("_wxapi_baseresp_errcode", answerPaid ? 0 : -2);
			result.putExtra("_wxapi_payresp_prepayid", pay.prepayId);
			context.startActivity(result);
			return true;
		}
	}
}
