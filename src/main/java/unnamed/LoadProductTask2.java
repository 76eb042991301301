/*
 * Fetches product details for a completed payment and stores them on AlipaySucessActivity.
 * doInBackground posts a JSON body holding the activity's order code as OrderNum through
 * AppUtils.postJson and returns the raw response text. onPostExecute parses it, and on a success
 * message it sets the product, then a share URL and an image URL derived from that product.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadProductTask2 extends AsyncTask {
	final AlipaySucessActivity activity;

	private LoadProductTask2(AlipaySucessActivity alipaySucessActivity) {
		super();
		this.activity = alipaySucessActivity;
	}

	public LoadProductTask2(AlipaySucessActivity alipaySucessActivity,
			LoadProductTask2 other) {
		this(alipaySucessActivity);
	}

	// 调用另一个api获取商品详情
	protected String fetchProductParams(String... params) {
		String strURL = "http://api.storefront.example/api/menber/GetParamsByPayCode";
		String strJson = "{\"token\":\"YOUR_API_TOKEN\",\"data\":{\"OrderNum\":\""
				+ AlipaySucessActivity.getOrderCode(activity) + "\"}}";
		String strResult = AppUtils.postJson(strURL, strJson);
		return strResult;
	}

	protected void onProductParamsLoaded(String msg) {
		super.onPostExecute(msg);
		System.out.println("result:ffffffffffffffffffffff:" + msg);
		try {
			if (msg != null) {
				JSONObject json = new JSONObject(msg);
				// The "msg" field must equal "获取成功" (retrieved successfully). Any other message
				// leaves the product and URLs unchanged.
				String status = (String) json.get("msg");
				if (status.equals("获取成功")) {
					// "data" holds the product as a JSON string of its own, so fastjson parses it
					// a second time into Product.
					String data = (String) json.get("data");
					AlipaySucessActivity.setProduct(
							activity,
							JSON.parseObject(data,
									com.cytavan.tastefashion.model.Product.class));
					// A non-empty sales client gives the Params form of the product page link. A
					// null or empty one falls back to the PID form with the product id.
					if (AlipaySucessActivity.getProduct(activity).getSalesClient() != null
							&& !AlipaySucessActivity.getProduct(activity).getSalesClient()
									.equals("")) {
						AlipaySucessActivity.setShareUrl(
								activity,
								"http://m.storefront.example/shop/product_item.aspx?Params="
										+ AlipaySucessActivity.getProduct(activity)
												.getSalesClient());
					} else {
						AlipaySucessActivity.setShareUrl(
								activity,
								"http://m.storefront.example/shop/product_item.aspx?PID="
										+ AlipaySucessActivity.getProduct(activity)
												.getProductId());
					}

					// The formatted image URL is used unless it is null, empty or the literal text
					// "null", in which case a fixed default image is set.
					if (AppUtils.formatImageUrl(AlipaySucessActivity.getProduct(activity).getImageURL()) != null&&!AppUtils.formatImageUrl(AlipaySucessActivity.getProduct(activity).getImageURL()).equals("")&&!AppUtils.formatImageUrl(AlipaySucessActivity.getProduct(activity).getImageURL()).equals("null")) {
						AlipaySucessActivity.setImageUrl(activity, AppUtils
								.formatImageUrl(AlipaySucessActivity.getProduct(activity).getImageURL()));
					} else {
						AlipaySucessActivity.setImageUrl(activity,
								"http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
					}
				}
			}

		} catch (JSONException e) {
			// A malformed response only prints the stack trace and leaves the activity's fields as
			// they were.
			e.printStackTrace();
		}
	}

	protected Object doInBackground(Object... params) {
		return this.fetchProductParams(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	protected void onPostExecute(Object result) {
		this.onProductParamsLoaded((String) result);
	}
}
