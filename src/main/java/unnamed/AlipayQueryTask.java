/*
 * Fetches payment data for one order code off the main thread, then on the main thread turns the
 * JSON reply into order info and passes it to the fragment's startAlipay. doInBackground and
 * onPostExecute only delegate to queryPayResult and handleQueryResult.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayQueryTask extends AsyncTask<String, Integer, String> {

	final OrderListFragment fragment;
	
	AlipayQueryTask(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	protected String queryPayResult(String... params) {
		// Only params[0] is read, so execute must be given at least one order code.
		return ServiceFactory.getInstance().getMiscService().getStringResource(params[0]);
	}

	protected void handleQueryResult(String result) {
		super.onPostExecute(result);
		// A null reply or a JSONException dismisses the progress dialog; on success it stays shown
		// while startAlipay runs.
		if(result != null) {
	         JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				String orderInfo = AppUtils.getAlipayOrderInfo(jsonObject, fragment.getActivity());
				fragment.startAlipay(orderInfo);
			} catch (JSONException e) {
				e.printStackTrace();
				fragment.progressDialog.dismiss();
			}
		} else {
			fragment.progressDialog.dismiss();
		}
	}
	
	@Override
	protected String doInBackground(String... params) {
		return queryPayResult(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		handleQueryResult(result);
	}
	
}
