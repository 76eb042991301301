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

/**
 * Product rows of one waiting-to-send order; images use the fragment's displayOptions.
 */
class WaitSendProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<OrderProduct> products;
	final WaitSendOrderFragment owner;

	public WaitSendProductAdapter(WaitSendOrderFragment owner, List products, LayoutInflater inflater) {
		this.owner = owner;
		this.products = products;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, so rows are read from products by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every row and convertView is not reused.
		View productItem = inflater.inflate(R.layout.layout_order_product_item, null);
		MyImageView iv_product = (MyImageView) productItem.findViewById(R.id.iv_product);
		TextView tv_product_name = (TextView) productItem.findViewById(R.id.tv_product_name);
		TextView tv_product_price = (TextView) productItem.findViewById(R.id.tv_product_price);
		TextView tv_product_count = (TextView) productItem.findViewById(R.id.tv_product_count);

		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(products.get(position).getProductImg()), iv_product, owner.displayOptions);

		tv_product_name.setText(products.get(position).getProductName());
		tv_product_price.setText("¥ " + products.get(position).getPrice());
		tv_product_count.setText(products.get(position).getAmount() + "");
		// The last product hides both underlines, so no divider follows the final row.
		if (position == products.size() - 1) {
			productItem.findViewById(R.id.v_underline).setVisibility(View.GONE);
			productItem.findViewById(R.id.v_underline2).setVisibility(View.GONE);
		}

		return productItem;
	}

}
