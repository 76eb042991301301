/*
 * Renders the products of one shipped order inside that order's row. Each product gets a freshly
 * inflated view with image, name, price and quantity. Images load through the shared ImageLoader
 * using the fragment's imageOptions, which getView reads on every call, so the fragment must set
 * them before rows are drawn.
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

class ShippedOrderProductAdapter extends BaseAdapter {

		private List<OrderProduct> products;

		private LayoutInflater inflater;
		

		public ShippedOrderProductAdapter(WaitGetOrderFragment fragment, List products,
				LayoutInflater inflater) {
			super();
			this.fragment = fragment;
			
			this.products = products;
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			// products must not be null. ShippedOrderAdapter creates this adapter only when
			// getOrderList is not null.
			return products.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View v = inflater.inflate(R.layout.list_item_order_goods, null);
			MyImageView ivPic = (MyImageView) v.findViewById(R.id.iv_pic);
			TextView tvName = (TextView) v.findViewById(R.id.tv_name);
			TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
			TextView tvGoodsNum = (TextView) v.findViewById(R.id.tv_goods_num);
			ImageLoader.getInstance().displayImage(
					AppUtils.formatImageUrl(products.get(position).getProductImg()),
					ivPic, fragment.imageOptions);
			tvName.setText(products.get(position).getProductName());
			// The price is prefixed with the yuan sign and a space.
			tvPrice.setText("¥ " + products.get(position).getPrice());
			// Appending an empty string turns the amount into text. setText with a bare int would
			// be treated as a resource id.
			tvGoodsNum.setText(products.get(position).getAmount() + "");
			// The last product hides both divider lines. For example, with 3 products only
			// position 2 drops them.
			if (position == (products.size() - 1)) {
				v.findViewById(R.id.v_line_top).setVisibility(View.GONE);
				v.findViewById(R.id.v_line_bottom).setVisibility(View.GONE);
			}
			return v;

		}

		final WaitGetOrderFragment fragment;
	}
