/*
 * Lists the products of one order inside a WaitEvaluateOrderAdapter row, showing image, name,
 * price and amount. Images use the fragment's imageOptions, so the fragment's initViews must have
 * run first. The product list must be non-null because getCount reads its size.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.model.OrderProduct;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class OrderProductAdapter2 extends BaseAdapter {
    final WaitEvaluateOrderFragment fragment;

    private List<OrderProduct> productList;

    private LayoutInflater inflater;

    public OrderProductAdapter2(WaitEvaluateOrderFragment waitEvaluateOrderFragment, List list, LayoutInflater layoutInflater) {
        fragment = waitEvaluateOrderFragment;
        productList = list;
        inflater = layoutInflater;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null, so code that needs a product must read productList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View view = inflater.inflate(R.layout.item_listview_wait_evaluate_order_product, null);
        MyImageView productImg = (MyImageView)view.findViewById(R.id.iv_product_img);
        TextView productName = (TextView)view.findViewById(R.id.tv_product_name);
        TextView price = (TextView)view.findViewById(R.id.tv_price);
        TextView productCount = (TextView)view.findViewById(R.id.tv_product_count);
        ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(productList.get(position).getProductImg()),
                productImg,
                fragment.imageOptions);
        productName.setText(productList.get(position).getProductName());
        // Price gets a yuan-sign prefix, e.g. 12.5 becomes "¥ 12.5"; the amount is turned into
        // text by string concatenation.
        price.setText("¥ " + productList.get(position).getPrice());
        productCount.setText("" + productList.get(position).getAmount());
        // The last product hides its bottom line and color strip; with three products, only
        // position 2 does.
        if (position == productList.size() - 1) {
            view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
            view.findViewById(R.id.view_color).setVisibility(View.GONE);
        }
        return view;
    }
}
