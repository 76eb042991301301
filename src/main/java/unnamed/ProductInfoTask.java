/*
 * Task that posts the current order id from WXPayEntryActivity to the server in the background. On
 * the UI thread it turns the reply into the activity's product, share link and share image. Its
 * params are ignored, and callers pass an empty String[].
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付成功后获取商品信息及链接
 */
public class ProductInfoTask extends AsyncTask {

  final WXPayEntryActivity activity;

  ProductInfoTask(WXPayEntryActivity activity) {
    this.activity = activity;
  }


  protected String buildRequest(String... params) {
    String requestAddr = "http://api.store.example/api/menber/GetParamsByPayCode";
    // JSONObject.quote escapes the order id and wraps it in quotes, so a quote or backslash in it
    // cannot break the JSON text.
    String data = "{\"token\":\"YOUR_CLIENT_TOKEN\",\"data\":{\"OrderNum\":"
        + JSONObject.quote(String.valueOf(WXPayEntryActivity.getOrderId(activity))) + "}}";
    return AppUtils.post(requestAddr, data);
  }

  protected void handleResponse(String result) {
    super.onPostExecute(result);
    try {
      if (result != null) {
        JSONObject data = new JSONObject(result);
        String msg = (String) data.get("msg");
        // Only a reply whose msg is 获取成功 updates the activity. Its data field holds the product as
        // a JSON string, which fastjson parses.
        if (msg.equals("获取成功")) {
          String prodJson = (String) data.get("data");
          WXPayEntryActivity.setProduct(activity, JSON.parseObject(prodJson, Product.class));
          // A non-empty salesClient builds the share link from it; otherwise the product id is
          // used.
          if (WXPayEntryActivity.getProduct(activity).getSalesClient() != null
              && !WXPayEntryActivity.getProduct(activity).getSalesClient().equals("")) {
            WXPayEntryActivity.setShareUrl(activity, "http://m.store.example/shop/product_item.aspx?Params=" + WXPayEntryActivity.getProduct(activity).getSalesClient());
          } else {
            WXPayEntryActivity.setShareUrl(activity, "http://m.store.example/shop/product_item.aspx?PID=" + WXPayEntryActivity.getProduct(activity).getProductId());
          }
          // The fallback image is used when the parsed image address is null, empty or the text
          // null.
          if (AppUtils.parseImageUrl(WXPayEntryActivity.getProduct(activity).getImageURL()) != null
              && !AppUtils.parseImageUrl(WXPayEntryActivity.getProduct(activity).getImageURL()).equals("")
              && !AppUtils.parseImageUrl(WXPayEntryActivity.getProduct(activity).getImageURL()).equals("null")) {
            WXPayEntryActivity.setShareImageUrl(activity, AppUtils.parseImageUrl(WXPayEntryActivity.getProduct(activity).getImageURL()));
          } else {
            WXPayEntryActivity.setShareImageUrl(activity, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
          }
        }
      }
    } catch (JSONException e) {
      // Malformed JSON, or a missing msg or data key, is only logged, and the activity is left
      // unchanged.
      e.printStackTrace();
    }
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return buildRequest((String[]) params);
  }

  @Override
  protected void onPostExecute(Object o) {
    handleResponse((String) o);
  }
}
