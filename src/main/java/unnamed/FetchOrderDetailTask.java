/*
 * Loads a string resource keyed by an order code in the background. On the UI thread it parses the
 * string as JSON and passes AppUtils.parseData's output to OrderDetailActivity.startWorker.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchOrderDetailTask extends AsyncTask<String, Void, String> {
		
	final OrderDetailActivity activity;

	FetchOrderDetailTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(final String... params) {
		return requestOrder(params);
	}

	protected String requestOrder(final String... params) {
		// Only params[0] is read as the order code, so execute needs at least one argument.
		final String orderCode = params[0];
		return ServiceFactory.getInstance().getMiscService().getStringResource(orderCode);
	}

	@Override
	protected void onPostExecute(final String result) {
		showOrder(result);
	}

	protected void showOrder(final String result) {
		super.onPostExecute(result);
		// A null result does nothing. Malformed JSON is printed and dropped. In both cases
		// startWorker is not called.
		if (result != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				OrderDetailActivity.startWorker(activity, AppUtils.parseData(jsonObject, activity));
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
