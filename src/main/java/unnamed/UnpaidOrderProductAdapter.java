/*
 * Lists the products of one order for the pay-waiting fragment as rows of image, name, price and
 * count. Images are loaded with the fragment's shared imageOptions.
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

class UnpaidOrderProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<OrderProduct> products;
	final WaitPayOrderFragment owner;

	/**
	 * products is a raw List whose reference is kept; getView casts nothing, so it must hold
	 * OrderProduct items.
	 */
	public UnpaidOrderProductAdapter(WaitPayOrderFragment owner, List products, LayoutInflater inflater) {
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
		// getItem returns null, so row data must be read from products by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; each call inflates a fresh row, so no row state carries over
		// from another position.
		View productItem = inflater.inflate(R.layout.layout_order_product_item, null);
		MyImageView iv_product = (MyImageView) productItem.findViewById(R.id.iv_product);
		TextView tv_product_name = (TextView) productItem.findViewById(R.id.tv_product_name);
		TextView tv_product_price = (TextView) productItem.findViewById(R.id.tv_product_price);
		TextView tv_product_count = (TextView) productItem.findViewById(R.id.tv_product_count);

		// The product image field is turned into a URL by AppUtils.getImageUrl before loading.
		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(products.get(position).getProductImg()), iv_product, owner.imageOptions);

		tv_product_name.setText(products.get(position).getProductName());
		// The price is shown after a yuan sign exactly as the model gives it, with no formatting.
		tv_product_price.setText("¥ " + products.get(position).getPrice());
		tv_product_count.setText(products.get(position).getAmount() + "");
		// Only the last product hides both underline views, so the list ends without a divider;
		// with 3 products, only position 2 hides them.
		if (position == products.size() - 1) {
			productItem.findViewById(R.id.v_underline).setVisibility(View.GONE);
			productItem.findViewById(R.id.v_underline2).setVisibility(View.GONE);
		}

		return productItem;
	}

}
