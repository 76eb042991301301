/*
 * Binds FoodActivity's products to recycled rows. getView inflates a row only when none is handed
 * back and keeps its views in a FoodViewHolder tag. It then rewrites every text and the image for
 * the current position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.FoodActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Product rows of FoodActivity (one category's products): image, name, price and sales count,
 * in the product_search_market_item row. The list is the activity's own list, so setProducts
 * after changing it redraws the rows.
 */
public class ProductListAdapter extends BaseAdapter {

    private List<Product> products;
    private final LayoutInflater inflater;
    final FoodActivity activity;

    public ProductListAdapter(FoodActivity activity, List<Product> products, Context context) {
        this.activity = activity;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and asks the list view to redraw. Passing the same list again
     * after changing it is enough.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodViewHolder holder;
        // A null convertView means there is no row to reuse, so views are looked up once and
        // stored in the tag. A reused row takes its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_search_market_item, null);
            holder = new FoodViewHolder(activity);
            holder.imageView = (ImageView) convertView.findViewById(R.id.DishPic);
            holder.titleView = (TextView) convertView.findViewById(R.id.TextView01);
            holder.priceView = (TextView) convertView.findViewById(R.id.TextView03);
            holder.salesView = (TextView) convertView.findViewById(R.id.TextView04);
            convertView.setTag(holder);
        } else {
            holder = (FoodViewHolder) convertView.getTag();
        }
        Product product = products.get(position);
        holder.titleView.setText(product.getProductName());
        // A price of 12.5 shows as "¥ 12.5", and a sales count of 30 as "成交30件".
        holder.priceView.setText("¥ " + product.getPrice());
        holder.salesView.setText("成交" + product.getSalesCount() + "件");
        // The stock view is looked up on every call rather than kept in the holder. It is filled
        // only when the row layout contains TextView05.
        TextView stockView = (TextView) convertView.findViewById(R.id.TextView05);
        if (stockView != null) {
            stockView.setText("库存" + product.getCount() + "件");
        }
        // The image is requested on every bind, so a reused cell is pointed at this position's
        // image.
        ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(product.getImageURL()),
                holder.imageView, FoodActivity.getImageOptions(activity));
        return convertView;
    }
}
