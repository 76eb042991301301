package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.ui.activity.FoodActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page, eight per page, of the products of one category (the category id is the
 * execute argument) for FoodActivity's page counter (ProductService.getProductList, op getInfo).
 * Page 1 replaces the list and is cached under "FoodProducts" + category id; later pages append.
 * Without an answer the cached first page is shown, with a toast. The pull refresh always ends.
 */
public class FoodProductsTask extends AsyncTask<Integer, Void, ProductList> {
    final FoodActivity activity;
    private int categoryId;

    private FoodProductsTask(FoodActivity activity) {
        this.activity = activity;
    }

    public FoodProductsTask(FoodActivity activity, FoodProductsTask unused) {
        this(activity);
    }

    @Override
    protected ProductList doInBackground(Integer... params) {
        // Kept in a field so that onPostExecute builds the same cache key. For example, category 5
        // gives "FoodProducts5".
        categoryId = params[0];
        return ServiceFactory.getInstance().getProductService()
                .getProductList(categoryId, 8, FoodActivity.getPage(activity));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(ProductList result) {
        super.onPostExecute(result);
        List<Product> products = FoodActivity.getProducts(activity);
        String cacheKey = "FoodProducts" + categoryId;
        if (result != null) {
            if (FoodActivity.getPage(activity) == 1) {
                // This clears even when the reply's list turns out to be null, so page 1 then
                // shows an empty list.
                products.clear();
            }
            if (result.getList() != null) {
                products.addAll(result.getList());
                if (FoodActivity.getPage(activity) == 1) {
                    // Only page 1 is cached, as a list of its own apart from the shown one, so
                    // appended pages never reach the cache.
                    FoodActivity.getLoadingHelper(activity).put(cacheKey,
                            new ArrayList<Product>(result.getList()));
                }
            }
            FoodActivity.getAdapter(activity).setProducts(products);
        } else {
            Object cached = FoodActivity.getLoadingHelper(activity).getObject(cacheKey);
            // The cache stands in only for page 1. A failed later page keeps what is already
            // shown.
            if (cached != null && FoodActivity.getPage(activity) == 1) {
                products.clear();
                // This key only ever holds the ArrayList<Product> put above.
                products.addAll((List<Product>) cached);
                FoodActivity.getAdapter(activity).setProducts(products);
            }
            // The toast appears even when the cached page could be shown.
            ToastUtils.showToast(activity, "无法连接到服务器，请查看网络连接...");
        }
        FoodActivity.getListView(activity).onRefreshComplete();
    }
}
