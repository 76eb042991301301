/*
 * Posts a JSON body to the cart-recommend delete endpoint in the background and prints the reply,
 * null included, to standard output; the result is not otherwise used.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class DeleteCartRecommendTask extends AsyncTask<String, Void, String> {
	final PayCarActivity activity;

	DeleteCartRecommendTask(PayCarActivity activity) {
		this.activity = activity;
	}

	protected String doInBackground(String... params) {
		return AppUtils.postJson("https://api.store.example/api/menber/DeleteCartRecommend", params[0]);
	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		System.out.println("删除分销购物车:" + result);
	}
}
