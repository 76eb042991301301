/*
 * Grid adapter for the favourite-products page of MyCollectActivity. Each cell inflates
 * grid_item_collect, loads the product's image URL through the shared ImageLoader with the
 * activity's display options, and hides the cost text. updateList swaps in a new list, then
 * refreshes this grid and the activity's pager adapter.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectProductAdapter extends BaseAdapter {
    final MyCollectActivity activity;

    private LayoutInflater inflater;
    /**
     * Replaced as a whole by updateList; getCount reads its size, so it must never be null.
     */
    private List<Product> products;

    public CollectProductAdapter(MyCollectActivity activity, Context context, List<Product> products) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    public void updateList(List<Product> products) {
        this.products = products;
        this.notifyDataSetChanged();
        MyCollectActivity.getPagerAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of the product, so click handling reads products from the
        // activity's list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no cell state
        // carries over between positions.
        View view = inflater.inflate(R.layout.grid_item_collect, null);
        MyImageView imageView = (MyImageView) view.findViewById(R.id.image_favorite);
        TextView textCost = (TextView) view.findViewById(R.id.text_cost);

        ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(products.get(position).getImageURL()),
                imageView, MyCollectActivity.getImageOptions(activity));
        textCost.setVisibility(View.GONE);

        return view;
    }
}
