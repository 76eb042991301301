/*
 * Opens the merchandise detail screen when a row in the product section of the combined results is
 * tapped, reading the product from the owning adapter's sections.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

import java.util.List;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    private final int sectionIndex;
    final SearchResultAdapter adapter;
    ProductItemClickListener(SearchResultAdapter searchResultAdapter, int sectionIndex){
        this.adapter = searchResultAdapter;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(adapter.activity, MerchandiseDetailsActivity.class);
        // sectionIndex picks the nested list (section 0 as SearchResultAdapter wires it) and
        // position the row in it; the product ID travels as the "ProductID" extra.
        intent.putExtra("ProductID", ((Product) (((List) (adapter.sections.get(sectionIndex))).get(position))).getProductId());
        adapter.activity.startActivity(intent);
        // Called after startActivity so the slide animation applies to the opened screen.
        adapter.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
