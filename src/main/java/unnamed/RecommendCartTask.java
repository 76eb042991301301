/*
 * Posts the JSON body built by CartCountTask in the background and prints any non-null response to
 * standard output; nothing on screen changes. params[0] must hold the body.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class RecommendCartTask extends AsyncTask<String, Void, String> {

	final MerchandiseDetailsActivity activity;
	
	RecommendCartTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}
	

	@Override
	protected String doInBackground(String... params) {
		return AppUtils.postJson("https://api.recipeshop.example/api/menber/AddCartRecommend", params[0]);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result != null) {
			System.out.println("是分销，加入购物车---->result:" + result);
		}
	}
}
