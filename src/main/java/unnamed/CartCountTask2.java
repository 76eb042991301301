package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Fetches the cart contents and shows their item count as a badge on the activity.
 */
public class CartCountTask2 extends AsyncTask<Integer, Integer, CarInfo> {
    final MerchandiseDetailsActivity1 activity;

    private CartCountTask2(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    public CartCountTask2(MerchandiseDetailsActivity1 activity, CartCountTask2 unused) {
        this(activity);
    }

    protected CarInfo loadCartInfo(Integer... integers) {
        // A signed-out user is queried as user ID 0.
        int userID = 0;
        if (AppConfig.currentUser != null)
            userID = AppConfig.currentUser.getUserID();
        return ServiceFactory.getInstance().getProductService()
                .getCartInfo(userID);
    }

    protected void showCartCount(CarInfo result) {
        super.onPostExecute(result);
        if (result != null) {
            String hintCount = "";
            // An empty cart hides the badge entirely.
            if (result.getList().size() > 0) {
                // Counts of ten or more leave the badge text empty
                if (result.getList().size() < 10)
                    hintCount = new StringBuilder(" ").append(result.getList().size()).append(" ").toString();
                // Counts from one to nine are padded with spaces, e.g. 3 becomes " 3 ".
                MerchandiseDetailsActivity1.getHintView(activity).setText(hintCount);
                MerchandiseDetailsActivity1.getHintView(activity).setVisibility(View.VISIBLE);
            } else {
                MerchandiseDetailsActivity1.getHintView(activity).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected CarInfo doInBackground(Integer... integers) {
        return loadCartInfo(integers);
    }

    @Override
    protected void onPostExecute(CarInfo carInfo) {
        showCartCount(carInfo);
    }
}
