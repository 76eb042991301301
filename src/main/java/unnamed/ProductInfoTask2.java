/*
 * Looks up the product for the activity's order by posting a JSON request. It then stores the
 * parsed Product on EvaluateOrderActivity, together with a share link and a share image URL built
 * from it. doInBackground only produces the raw response text; all parsing and state changes
 * happen in onPostExecute on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfoTask2 extends AsyncTask<String, Void, String> {

    final EvaluateOrderActivity activity;

    private ProductInfoTask2(EvaluateOrderActivity context) {
        this.activity = context;
    }

    public ProductInfoTask2(EvaluateOrderActivity context, ProductInfoTask2 ignored) {
        this(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String urlString = "http://api.shop.example/api/menber/GetParamsByPayCode";
        // The order code is spliced into the JSON text as it is, so it must not contain quotes or
        // backslashes, which would break the request body.
        String paramString = "{\"token\":\"YOUR_API_TOKEN\",\"data\":{\"OrderNum\":\""
                + EvaluateOrderActivity.getOrderCode(activity) + "\"}}";
        // If postJson returns null, onPostExecute skips all of its work.
        return AppUtils.postJson(urlString, paramString);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                // JSONObject.get throws JSONException when msg or data is missing, and the catch
                // below only logs it. Only one exact msg text counts as success; anything else
                // leaves the product unset.
                if (((String) jsonObject.get("msg")).equals("获取成功")) {
                    // data must hold the product JSON as a string, not a nested object, because it
                    // is cast to String before fastjson parses it into Product.
                    String product = (String) jsonObject.get("data");
                    EvaluateOrderActivity.setProduct(activity, JSON.parseObject(
                            product, Product.class));

                    // A non-empty sales client builds the share link with the Params query.
                    // Otherwise the link uses PID with the product id; for example, an empty sales
                    // client and id 42 end in PID=42.
                    if (EvaluateOrderActivity.getProduct(activity).getSalesClient() != null
                            && !EvaluateOrderActivity.getProduct(activity)
                                    .getSalesClient().equals("")) {
                        EvaluateOrderActivity
                                .setShareUrl(
                                        activity,
                                        "http://m.shop.example/shop/product_item.aspx?Params="
                                                + EvaluateOrderActivity
                                                        .getProduct(activity)
                                                        .getSalesClient());
                    } else {
                        EvaluateOrderActivity
                                .setShareUrl(
                                        activity,
                                        "http://m.shop.example/shop/product_item.aspx?PID="
                                                + EvaluateOrderActivity
                                                        .getProduct(activity)
                                                        .getProductId());
                    }

                    // The image URL is shared only when getImageUrl returns text that is non-null,
                    // non-empty and not the literal "null". Otherwise a fixed default image URL is
                    // used.
                    if (AppUtils.getImageUrl(EvaluateOrderActivity
                            .getProduct(activity).getImageURL()) != null
                            && !AppUtils.getImageUrl(EvaluateOrderActivity
                                    .getProduct(activity).getImageURL())
                                    .equals("")
                            && !AppUtils.getImageUrl(
                                    EvaluateOrderActivity
                                            .getProduct(activity)
                                            .getImageURL()).equals("null"))
                        EvaluateOrderActivity
                                .setShareImgUrl(
                                        activity,
                                        AppUtils.getImageUrl(EvaluateOrderActivity
                                                .getProduct(activity)
                                                .getImageURL()));
                    else
                        EvaluateOrderActivity
                                .setShareImgUrl(
                                        activity,
                                        "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
