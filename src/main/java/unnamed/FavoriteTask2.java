package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Marks the product with the given ID as a favourite and confirms success with a toast.
 */
public class FavoriteTask2 extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
    final MerchandiseDetailsActivity1 activity;

    private FavoriteTask2(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    public FavoriteTask2(MerchandiseDetailsActivity1 activity, FavoriteTask2 unused) {
        this(activity);
    }

    protected com.cytavan.tastefashion.model.Status favorite(Integer... integers) {
        // Only the first argument is used, as the product ID.
        return ServiceFactory.getInstance().getProductService().addFavoriteProduct(integers[0]);
    }

    protected void onFavoriteResult(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            // Only code 1 gives feedback; failures stay silent.
            if (result.getErrorCode() == 1) {
                // Uses the application context so the toast does not depend on the activity
                // window.
                ToastUtils.showToast(activity.getApplicationContext(), "收藏成功");
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... integers) {
        return favorite(integers);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        onFavoriteResult(status);
    }
}
