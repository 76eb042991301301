package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.ProductEvaluate;
import com.cytavan.tastefashion.model.ProductEvaluateList;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Loads the first evaluation of the current product and shows it in the summary area.
 */
public class LoadEvaluationTask extends AsyncTask<String, Integer, ProductEvaluateList> {
    final MerchandiseDetailsActivity1 activity;

    private LoadEvaluationTask(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    public LoadEvaluationTask(MerchandiseDetailsActivity1 activity, LoadEvaluationTask unused) {
        this(activity);
    }

    protected ProductEvaluateList loadEvaluations(String... address) {
        // Asks for page 1 with one item per page; the address comes from the first argument, which
        // must be present.
        return ServiceFactory.getInstance().getProductService()
                .getProductEvaluateList(MerchandiseDetailsActivity1.getProductId(activity),
                        1, 1, address[0]);
    }

    protected void showEvaluation(ProductEvaluateList result) {
        super.onPostExecute(result);
        if (result != null) {
            // A null data list changes nothing, unlike an empty list, which hides the area.
            if (result.getData() != null) {
                if (result.getData().size() > 0) {
                    MerchandiseDetailsActivity1.getEvaluateLayout(activity).setVisibility(View.VISIBLE);
                    // Despite the view names, the count view gets the user name and the seller
                    // view gets the comment text.
                    MerchandiseDetailsActivity1.getEvaluateCountView(activity).setText(
                            ((ProductEvaluate) result.getData().get(0)).getUserName());
                    MerchandiseDetailsActivity1.getSellerView(activity).setText(
                            ((ProductEvaluate) result.getData().get(0)).getCommentContent());
                    // The avatar is built from the same first evaluation's head image.
                    MerchandiseDetailsActivity1.getAvatarView(activity)
                            .setImageUrl(AppUtils.buildImageUrl(((ProductEvaluate) result.getData().get(0)).getHeadImage()));
                } else {
                    MerchandiseDetailsActivity1.getEvaluateLayout(activity).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected ProductEvaluateList doInBackground(String... strings) {
        return loadEvaluations(strings);
    }

    @Override
    protected void onPostExecute(ProductEvaluateList productEvaluateList) {
        showEvaluation(productEvaluateList);
    }
}
