/*
 * Loads one page of the current user's favourite products in the background and merges it into
 * MyCollectActivity's product list on the UI thread. The page number is read from the activity,
 * not from the execute arguments. Page 1 replaces the list and later pages append to it. The
 * grid's pull-to-refresh always ends, even when the load returns null.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;

public class CollectProductLoadTask extends AsyncTask<Integer, Void, ProductList>{
    final MyCollectActivity activity;

    private CollectProductLoadTask(MyCollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Public entry point; the second argument is ignored and only selects this constructor.
     */
    public CollectProductLoadTask(MyCollectActivity activity, CollectProductLoadTask unused) {
        this(activity);
    }

    @Override
    protected ProductList doInBackground(Integer... params) {
        return loadProducts(params);
    }

    protected ProductList loadProducts(Integer... params) {
        // AppConfig.currentUser must be set before this runs; if it is null, this throws a
        // NullPointerException on the background thread.
        return ServiceFactory.getInstance()
                .getUserService()
                .getFavoriteProducts(AppConfig.currentUser.getUserID(), 8, MyCollectActivity.getProductPage(activity));
    }

    @Override
    protected void onPostExecute(ProductList productList) {
        applyProducts(productList);
    }

    protected void applyProducts(ProductList productList) {
        super.onPostExecute(productList);
        if (productList != null) {
            // Example: page 1 clears the old products before adding, while page 3 adds its
            // products below pages 1 and 2.
            if (MyCollectActivity.getProductPage(activity) == 1)
                MyCollectActivity.getProducts(activity).clear();
            if (productList.getList() != null) {
                MyCollectActivity.getProducts(activity).addAll(productList.getList());
                MyCollectActivity.getProductAdapter(activity).updateList(MyCollectActivity.getProducts(activity));
                MyCollectActivity.getPagerAdapter(activity).notifyDataSetChanged();
            }
        }
        MyCollectActivity.getProductGridView(activity).onRefreshComplete();
        MyCollectActivity.getPagerAdapter(activity).notifyDataSetChanged();
    }
}
