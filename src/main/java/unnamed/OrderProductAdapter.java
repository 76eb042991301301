/*
 * Lists the products of an order. Each row shows the product image through Universal Image Loader
 * with the order screen's display options, plus name, price and quantity. setProducts swaps the
 * list and calls notifyDataSetChanged so the list view redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.OrderProduct;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {
	private List<OrderProduct> products;
	private LayoutInflater inflater;
	final OrderDetailActivity activity;
	
	/**
	 * The raw List is stored unchecked, so its elements must be OrderProduct objects or getView
	 * throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public OrderProductAdapter(
            final OrderDetailActivity activity,
            final List products,
            final Context context) {
		this.activity = activity;
		this.products = products;
		inflater = LayoutInflater.from(context);
	}
	
	public void setProducts(final List<OrderProduct> products) {
		this.products = products;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must not be null, since getCount dereferences it directly.
		return products.size();
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {

		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		// Each call inflates a fresh row and ignores convertView. As a result, the divider views
		// hidden for the last row are never carried over into another position.
		final View view = inflater.inflate(
				R.layout.listitem_goods_in_order, null);

		final MyImageView productImage = (MyImageView) view
				.findViewById(R.id.productImage);

		final TextView nameText = (TextView) view
				.findViewById(R.id.nameText);
		final TextView priceText = (TextView) view
				.findViewById(R.id.priceText);
		final TextView countText = (TextView) view
				.findViewById(R.id.countText);

		final ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(
                AppUtils.resolveImageUrl(this.products.get(position).getProductImg()),
                productImage,
                OrderDetailActivity.getImageOptions(activity));

		nameText.setText(this.products.get(position)
				.getProductName());
		// The price is prefixed with "¥ "; for example, a price of 99.5 shows as "¥ 99.5".
		priceText.setText("¥ "
				+ this.products.get(position).getPrice());
		// Concatenating with "" turns the amount into text. If it is an int, passing it straight
		// to setText would be looked up as a string resource ID.
		countText.setText("" + this.products.get(position).getAmount());
		
		// 最后一项不显示分隔线
		if (position == this.products.size() - 1) {
			view.findViewById(R.id.bottomlineView).setVisibility(
					View.GONE);
			view.findViewById(R.id.topbottomview).setVisibility(
					View.GONE);
		}

		return view;
	}
}
