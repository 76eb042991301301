/*
 * Fetches payment info for one order code on a background thread. Back on the main thread, it
 * turns the JSON reply into an order string and passes it to the fragment's startPay.
 * doInBackground only forwards to requestAlipay, and onPostExecute only forwards to
 * handleAlipayResult. The fragment's progressDialog must already exist, because both failure paths
 * dismiss it.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayTask extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... params) {
			return requestAlipay(params);
		}
		
		@Override
		protected void onPostExecute(String result) {
			handleAlipayResult(result);
		}
		
		private String requestAlipay(String... params) {
			// Only params[0] is read, so execute must receive at least one argument, the order
			// code.
			String reString = ServiceFactory.getInstance().getMiscService()
					.getStringResource(params[0]);
			return reString;
		}
		
		private void handleAlipayResult(String result) {
			super.onPostExecute(result);
			// A null response or malformed JSON skips payment and closes the progress dialog.
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					// The parsed string goes straight to startPay, which runs the payment on a
					// worker thread. The progress dialog is not dismissed on this path.
					String info = AppUtils.parsePayInfo(jsonObject,fragment.getActivity());
					fragment.startPay(info);
				} catch (JSONException e) {
					e.printStackTrace();
					fragment.progressDialog.dismiss();
				}
			} else {
				fragment.progressDialog.dismiss();
			}
		}

	AlipayTask(WaitPayOrderFragment waitpayorderfragment) {
		super();
		fragment = waitpayorderfragment;
	}

	final WaitPayOrderFragment fragment;
		

	}
