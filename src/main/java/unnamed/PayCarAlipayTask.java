/*
 * Runs in the background to fetch a string for the first order id from the misc service. Back on
 * the UI thread, it parses that string as JSON and hands the data built by AppUtils.parseData to
 * PayCarActivity.startWorker. On a null result or malformed JSON it only dismisses the activity's
 * progress dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PayCarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCarAlipayTask extends AsyncTask<String, Void, String> {

	final PayCarActivity activity;
	
	private PayCarAlipayTask(final PayCarActivity activity) {
		this.activity = activity;
	}

	public PayCarAlipayTask(final PayCarActivity activity, final PayCarAlipayTask ignored) {
		this(activity);
	}

	@Override
	protected String doInBackground(final String... orderIds) {
		return requestPayParams(orderIds);
	}

	/**
	 * Only orderIds[0] is read, so executing with no argument throws
	 * ArrayIndexOutOfBoundsException on the background thread.
	 */
	protected String requestPayParams(final String... orderIds) {
		return ServiceFactory.getInstance()
				.getMiscService().getStringResource(orderIds[0]);
	}

	@Override
	protected void onPostExecute(final String result) {
		onPayParamsLoaded(result);
	}

	protected void onPayParamsLoaded(final String result) {
		super.onPostExecute(result);
		// The dialog is left showing on success, so closing it falls to whatever startWorker
		// starts.
		if (result != null) {
			try {
				final JSONObject jsonObject = new JSONObject(result);
				PayCarActivity.startWorker(activity, AppUtils.parseData(
						jsonObject, activity));

			} catch (final JSONException e) {

				e.printStackTrace();
				// Without this the dialog would stay on screen after a parse failure.
				activity.progressDialog.dismiss();
			}

		} else {
			activity.progressDialog.dismiss();
		}

	}
}
