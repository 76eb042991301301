/*
 * Binds Product entries to rows showing name, price, units sold, stock and an image.
 * ProductSearchTask refills it through setProducts, and SearchResultAdapter builds one for section
 * 0. A null entry at index 0 while market mode is set is drawn as the not-found row.
 * ProductSearchTask arranges that state by putting null first and setting the flag.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductAdapter2 extends BaseAdapter {
    final ProductSearchActivity activity;
    private List<Product> products;
    private LayoutInflater inflater;

    public ProductAdapter2(ProductSearchActivity activityParam, List productsParam, Context contextParam)
    {
    	super();
        activity = activityParam;
        // The list is stored by reference, so the activity's later edits appear after
        // notifyDataSetChanged.
        products = productsParam;
        inflater = LayoutInflater.from(contextParam);
    }	
    
    public void setProducts(List<Product> productsParam) {
        products = productsParam;
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item object; the click listener reads SearchResultAdapter.sections instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
		// The placeholder only counts at index 0, only in market mode, and only if that slot is
		// null. For example, [null, p1] in market mode shows the warning, then one product.
		if (position == 0 && ProductSearchActivity.isMarketMode(activity) && products.get(position) == null) {
			view = inflater.inflate(R.layout.item_list_empty, null);
			TextView tvWarn = (TextView) view.findViewById(R.id.tv_list_empty_warn);
			tvWarn.setText("找不到相关商品");
		} else {
			view = inflater.inflate(R.layout.product_search_market_item, null);
			TextView tvName = (TextView) view.findViewById(R.id.TextView01);
			TextView tvPrice = (TextView) view.findViewById(R.id.TextView03);
			TextView tvSaleCount = (TextView) view.findViewById(R.id.TextView04);
			TextView tvLeftCount = (TextView) view.findViewById(R.id.TextView05);
			MyImageView ivProduct = (MyImageView) view.findViewById(R.id.DishPic);		
			// A null entry outside the placeholder case keeps the empty item layout.
			if (products.get(position) != null) {
				tvName.setText(products.get(position).getProductName());
				// Price gets a yuan sign prefix. Sales and stock counts are wrapped in their text
				// labels, so a stock of 12 reads as the label, 12, then the unit.
				tvPrice.setText("¥ " + products.get(position).getPrice());
				tvSaleCount.setText("成交" + products.get(position).getSalesCount() + "件");
				tvLeftCount.setText("库存" + products.get(position).getCount() + "件");
				ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(products.get(position).getImageURL()), ivProduct, ProductSearchActivity.getImageOptions(activity));	
                // draw the item with a software layer
                view.findViewById(R.id.llItem).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
		return view;
	}

}
