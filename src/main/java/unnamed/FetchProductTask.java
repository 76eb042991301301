/*
 * Posts the order number as JSON to a product-parameters endpoint. On the UI thread it parses the
 * reply, stores the product on the order-detail screen, and derives a share link and a share image
 * from it. The product, share URL and share image are all written through the activity's static
 * accessors. They change only after a reply whose msg matches the success text.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchProductTask extends AsyncTask<String, Void, String> {
	
	final OrderDetailActivity activity;
	
	private FetchProductTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored; this constructor only delegates to the private one.
	 */
	public FetchProductTask(final OrderDetailActivity activity, final FetchProductTask ignored) {
		this(activity);
	}

	@Override
	protected String doInBackground(final String... params) {

		return requestProduct(params);
	}

	protected String requestProduct(final String... params) {
		final String url = "http://api.shop.example/api/menber/GetParamsByPayCode";
		// The body is built by concatenation into the shape
		// {"token":"…","data":{"OrderNum":"<order code>"}}, with the code taken from the activity.
		final String params2 = "{\"token\":\"" + "YOUR_API_TOKEN"
				+ "\",\"data\":{" + "\"OrderNum\":" + "\""
				+ OrderDetailActivity.getOrderCode(activity)
				+ "\"" + "}}";

		return AppUtils.postjson(url, params2);
	}

	@Override
	protected void onPostExecute(final String result) {
		onProductLoaded(result);
	}

	protected void onProductLoaded(final String result) {
		super.onPostExecute(result);

		JSONObject jsonObject;
		try {
			if (result != null) {
				jsonObject = new JSONObject(result);
				// msg and data are cast to String, so both must be JSON strings. data itself holds
				// the product as nested JSON text, which fastjson parses into a Product. A missing
				// key throws JSONException, which is caught and printed.
				final String returnMsg = (String) jsonObject.get("msg");
				// Only a msg equal to the success text ("fetched successfully") updates the
				// product. Any other message leaves the previous product and share values in
				// place.
				if (returnMsg.equals("获取成功")) {
					final String product = (String) jsonObject.get("data");

                    OrderDetailActivity.setProduct(this.activity, JSON.parseObject(product, Product.class));
					// With no SalesClient (null or empty), the share link carries the product ID
					// as PID; otherwise SalesClient goes in as Params. For example, productId 42
					// with an empty SalesClient gives a link ending in "?PID=42".
					if (OrderDetailActivity.getProduct(activity).getSalesClient() == null
							|| OrderDetailActivity.getProduct(activity).getSalesClient()
									.equals("")) {
						OrderDetailActivity.setShareUrl(activity, "http://m.shop.example/shop/product_item.aspx?PID="
								+ OrderDetailActivity.getProduct(activity).getProductId());

					} else {
						OrderDetailActivity.setShareUrl(this.activity, "http://m.shop.example/shop/product_item.aspx?Params="
								+ OrderDetailActivity.getProduct(this.activity).getSalesClient());

					}
					// The image URL is resolved again for each check. When it is null, empty or
					// the literal text "null", a fixed fallback image is used for sharing.
					if (AppUtils.resolveImageUrl(OrderDetailActivity.getProduct(activity)
							.getImageURL()) == null
							|| AppUtils.resolveImageUrl(
									OrderDetailActivity.getProduct(activity).getImageURL()).equals(
									"")
							|| AppUtils.resolveImageUrl(
									OrderDetailActivity.getProduct(activity).getImageURL()).equals(
									"null")) {
						OrderDetailActivity.setShareImgUrl(activity, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
					} else {
						OrderDetailActivity.setShareImgUrl(activity, AppUtils.resolveImageUrl(OrderDetailActivity.getProduct(activity)
								.getImageURL()));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
