package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the signed Alipay order string and starts payment with it.
 */
public class LoadPayInfoTask extends AsyncTask<String, Void, String> {
	final PaybuyActivity activity;

	private LoadPayInfoTask(PaybuyActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public LoadPayInfoTask(PaybuyActivity activity, LoadPayInfoTask unused) {
		this(activity);
	}

	@Override
	protected String doInBackground(String... params) {
		return ServiceFactory.getInstance().getMiscService().getStringResource(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		if (result != null) {

			try {
				JSONObject object = new JSONObject(result);
				// If the reply is not valid JSON, payment never starts and the progress dialog is
				// closed.
				final String payInfo = AppUtils.parsePayInfo(object, activity);

				PaybuyActivity.startAlipay(activity, payInfo);

			} catch (JSONException e) {
				e.printStackTrace();
				activity.progressDialog.dismiss();
			}

		} else {
			activity.progressDialog.dismiss();
		}
	}
}
