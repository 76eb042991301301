/*
 * Posts a JSON string to the order-recommend endpoint on a background thread, and on a reply only
 * prints it to standard output; the activity is not changed.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

public class AddProductRecommendTask extends AsyncTask<String, Void, String> {
	final PaybuyActivity activity;

	private AddProductRecommendTask(PaybuyActivity activity) {
		this.activity = activity;
	}

	// The second argument only selects this constructor and is not used.
	public AddProductRecommendTask(PaybuyActivity activity, AddProductRecommendTask unused) {
		this(activity);
	}

	@Override
	protected String doInBackground(String... params) {
		// params[0] must be the request body, so calling execute with no arguments throws
		// ArrayIndexOutOfBoundsException here.
		return AppUtils.postJson("https://api.store.example/api/menber/AddOrderRecommend", params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		if (result != null) {
			System.out.println("分销产品购买：" + result);
		}
	}
}
