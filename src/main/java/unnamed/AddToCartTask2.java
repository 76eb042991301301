package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Adds one unit of the current product to the cart and refreshes the cart badge on success.
 */
public class AddToCartTask2 extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
    final MerchandiseDetailsActivity1 activity;

    private AddToCartTask2(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    public AddToCartTask2(MerchandiseDetailsActivity1 activity, AddToCartTask2 unused) {
        this(activity);
    }

    protected com.cytavan.tastefashion.model.Status addToCart(Integer... integers) {
        // Requires a signed-in user; a null current user throws here on the background thread.
        return ServiceFactory.getInstance().getOrderService().addToCart(AppConfig.currentUser.getUserID(),
                MerchandiseDetailsActivity1.getProductId(activity), 1,
                AppConfig.maxImageCount, AppConfig.deviceToken, AppConfig.address);
    }

    protected void onAddToCartResult(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            // Code 1 is success, -2 asks the user to log in, -1 shows the server's message; other
            // codes are ignored.
            if (result.getErrorCode() == 1) {
                ToastUtils.showToast(activity, "加入购物车成功");
                // The badge is refreshed only after the add has succeeded.
                new CartCountTask2(activity, null).execute();
            } else if (result.getErrorCode() == -2) {
                AppUtils.requireLogin(activity);
            } else if (result.getErrorCode() == -1) {
                ToastUtils.showToast(activity, result.getStatus());
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... integers) {
        return addToCart(integers);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        onAddToCartResult(status);
    }
}
