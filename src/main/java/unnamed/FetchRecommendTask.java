/*
 * Fetches the products linked to the cart. doInBackground posts a JSON body, built by the caller
 * such as LoadCartTask, to a fixed endpoint and returns the raw response. On the UI thread,
 * fastjson parses that response into RecommendStatus. Its data field holds a JSON array string,
 * which org.json reads into RequestCart objects stored in the activity's request-cart list.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.RecommendStatus;
import com.cytavan.tastefashion.model.RequestCart;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchRecommendTask extends AsyncTask<String, Object, String> {

    final ShoppingCarActivity activity;

    FetchRecommendTask(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String[] params) {
        return fetchRecommendations(params);
    }

    protected String fetchRecommendations(String... params) {
        String url = "http://service.example/api/menber/GetCartRecommendStatus";
        // params[0] must be the full request body; the response text, or null, is handed to
        // onPostExecute.
        return AppUtils.postJson(url, params[0]);
    }

    @Override
    protected void onPostExecute(String status) {
        super.onPostExecute(status);
        parseRecommendations(status);
    }

    protected void parseRecommendations(String status) {
         try {
        // With no response, the activity's existing list is kept as it was.
        if (status == null) {
            return;
        }
        RecommendStatus recommendStatus = JSON.parseObject(status, RecommendStatus.class);
        System.out.println("购物车里面的分销产品：" + status);
        // Data that is null or exactly the string "[]" also leaves the previous list in place.
        if (recommendStatus.getData() != null && !recommendStatus.getData().equals("[]")) {
            // A fresh list replaces the old one before filling, so entries do not pile up across
            // reloads. If parsing stops partway, the list holds only the elements read before the
            // failure.
            ShoppingCarActivity.setRequestCarts(activity, new ArrayList<>());
            try {
                JSONArray jsonArray = new JSONArray(recommendStatus.getData());
                for (int i = 0; i < jsonArray.length(); i++) {
                    RequestCart requestCart = new RequestCart();
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    // Each element needs int fields CartId, LinkId, LinkProductId and LinkUserId
                    // and a boolean Status; a missing or mistyped key throws JSONException.
                    requestCart.setCartId(jsonObject.getInt("CartId"));
                    requestCart.setLinkId(jsonObject.getInt("LinkId"));
                    requestCart.setLinkProductId(jsonObject.getInt("LinkProductId"));
                    requestCart.setLinkUserId(jsonObject.getInt("LinkUserId"));
                    requestCart.setStatus(jsonObject.getBoolean("Status"));
                    ShoppingCarActivity.getRequestCarts(activity).add(requestCart);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
         } catch (Exception e) {
             e.printStackTrace();
         }

    }
}
