/*
 * Posts a JSON body in the background and reads the reply as a RecommendStatus. When its data
 * field holds entries, the task marks the activity loaded and copies the first entry's LinkId,
 * LinkUserId and LinkProductId into the activity's share-content, share-icon and share-image
 * fields. CartCountTask later reads these back.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.RecommendStatus;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EncryptParamsTask extends AsyncTask<String, Void, String> {

	final MerchandiseDetailsActivity activity;

	private EncryptParamsTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	public EncryptParamsTask(MerchandiseDetailsActivity activity, EncryptParamsTask task) {
		this(activity);
	}

	@Override
	protected String doInBackground(String... params) {
		// params[0] must hold the JSON request body; calling execute with no argument throws
		// ArrayIndexOutOfBoundsException.
		return AppUtils.postJson("https://api.recipeshop.example/api/menber/GetEncryptParams",
				params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result != null) {
			try {
				RecommendStatus rs = JSON.parseObject(result,
						RecommendStatus.class);
				// The data field is a JSON array in string form, and the literal "[]" means no
				// entries.
				if (rs.getData() != null && !rs.getData().equals("[]")) {
					// Loaded is set before the array is parsed, so it stays true even if the parse
					// below fails.
					MerchandiseDetailsActivity.setLoaded(activity, true);
					System.out.println("是否参与分销：" + result);
					try {
						JSONArray json = new JSONArray(rs.getData());
						// Only the first element is used; an empty array here would throw from
						// get(0) and be caught by the outer handler.
						JSONObject job = (JSONObject) json.get(0);
						MerchandiseDetailsActivity.setShareContent(activity, job
								.getString("LinkId"));
						MerchandiseDetailsActivity.setShareIconPath(activity, job
								.getString("LinkUserId"));
						MerchandiseDetailsActivity.setShareImagePath(activity, job
								.getString("LinkProductId"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				// Any other failure, such as an unparsable reply, is printed and ignored.
				e.printStackTrace();
			}
		}

	}
}
