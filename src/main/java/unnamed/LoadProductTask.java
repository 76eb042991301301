package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Loads a product by the ID passed as the first argument and shows it in the activity.
 */
public class LoadProductTask extends AsyncTask<Integer, Integer, Product> {
    final MerchandiseDetailsActivity1 activity;

    private LoadProductTask(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    public LoadProductTask(MerchandiseDetailsActivity1 activity, LoadProductTask unused) {
        this(activity);
    }

    protected Product loadProduct(Integer... integers) {
        // Requires at least one argument; the first one is the product ID.
        return ServiceFactory.getInstance().getProductService().getProduct(integers[0]);
    }

    protected void showProduct(Product result) {
        super.onPostExecute(result);
        // A null result leaves the current product view unchanged.
        if (result != null) {
            // The view is updated before the product is stored on the activity.
            MerchandiseDetailsActivity1.updateProduct(activity, result);
            MerchandiseDetailsActivity1.setProduct(activity, result);
        }
    }

    @Override
    protected Product doInBackground(Integer... integers) {
        return loadProduct(integers);
    }

    @Override
    protected void onPostExecute(Product product) {
        showProduct(product);
    }
}
