/*
 * Item-click handler for the favourite-products grid. It opens MerchandiseDetailsActivity for the
 * tapped product with its product id under "ProductID", then plays a slide-in-from-right
 * transition while the current screen holds.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;

public class CollectProductClickListener implements AdapterView.OnItemClickListener {
    final MyCollectActivity activity;

    public CollectProductClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 打开商品详情界面
        Intent intent = new Intent(activity, MerchandiseDetailsActivity.class);
        // The id comes from the activity's product list at the clicked position, because the
        // adapter's getItem returns null.
        intent.putExtra("ProductID", MyCollectActivity.getProducts(activity).get(position).getProductId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }
}
