/*
 * Loads the cart in the background for the current user, or user id 0 when nobody is logged in. On
 * code 1 it refills the activity's product list in place and hands it to the adapter. It then
 * sends each product's cart id and product id to FetchRecommendTask. Code -2 triggers
 * session-expired handling and -1 shows the server message. Every non-null result ends the list's
 * pull-to-refresh.
 */
package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.RequestCart;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

import java.util.ArrayList;
import java.util.List;

public class LoadCartTask extends AsyncTask<Integer, Object, CarInfo> {

    final ShoppingCarActivity activity;

    private LoadCartTask(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored; this constructor only delegates to the private one.
     */
    public LoadCartTask(ShoppingCarActivity activity, LoadCartTask other) {
        this(activity);
    }

    @Override
    protected CarInfo doInBackground(Integer... params) {
        return fetchCart(params);
    }

    protected CarInfo fetchCart(Integer... params) {
        // Without a logged-in user, id 0 is sent rather than skipping the request.
        int uid = AppConfig.currentUser != null ? AppConfig.currentUser.getUserID() : 0;
        return ServiceFactory.getInstance().getOrderService().getCartItemInfo(uid, AppConfig.maxImageCount, AppConfig.deviceToken, AppConfig.address);
    }

    @Override
    protected void onPostExecute(CarInfo status) {
        super.onPostExecute(status);
        onCartLoaded(status);
    }

    protected void onCartLoaded(CarInfo status) {
        if (status == null) {
            return;
        }
         if (status.getErrorCode() == 1) {
            // The list is cleared and refilled in place rather than replaced, so other code
            // holding this list object sees the new items.
            ShoppingCarActivity.getProducts(activity).clear();
            ShoppingCarActivity.getProducts(activity).addAll(status.getList());
            ShoppingCarActivity.getAdapter(activity).setProducts(ShoppingCarActivity.getProducts(activity));
            List<RequestCart> carts = new ArrayList<>();
             for (int i = 0; i < status.getList().size(); i++) {
                 RequestCart requestCart = new RequestCart();
                 // Only the cart id and linked product id are filled; the other RequestCart fields
                 // keep their defaults.
                 requestCart.setCartId(((Product) status.getList().get(i)).getCartId());
                 requestCart.setLinkProductId(((Product) status.getList().get(i)).getProductId());
                 carts.add(requestCart);
             }
             // The body wraps a token string and, under "data", the fastjson serialization of the
             // carts list. For two products, data is a two-element array in product order.
             String json = "{\"token\":" + "\"" + "SCAPPCLIENT"  + "\",\"data\":" + JSON.toJSONString(carts) + "}";
             new FetchRecommendTask(activity).execute(json);
        }
        if (status.getErrorCode() == -2) {
            AppUtils.handleSessionExpired(activity);
        }
        if (status.getErrorCode() == -1) {
            ToastUtils.showToast(activity.getApplicationContext(), status.getStatus());
        }
         // Reached for every non-null result, whatever the error code, so a failed load still
         // stops the refresh indicator.
         ShoppingCarActivity.getListView(activity).onRefreshComplete();
    }
}
