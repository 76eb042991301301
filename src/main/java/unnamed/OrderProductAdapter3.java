/*
 * Shows the products of one order in OrderListFragment as account_order_product_item rows, with
 * image (using the fragment's image options), name, price and amount. The last row hides its
 * separator views.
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

class OrderProductAdapter3 extends BaseAdapter {
	
	final OrderListFragment fragment;
	
	private LayoutInflater inflater;
	
	private List<OrderProduct> products;

	/**
	 * The list reference is kept as given, so getCount and getView read any later changes made to
	 * that same list.
	 */
	public OrderProductAdapter3(OrderListFragment fragment, List products, LayoutInflater inflater) {
		this.fragment = fragment;
		this.products = products;
		this.inflater = inflater;
	}
	
	@Override
	public int getCount() {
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
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// Each call inflates a new row, so the separator views hidden for the last row cannot
		// carry over to a row reused at another position.
		View rowView = inflater.inflate(R.layout.account_order_product_item, null);
		
		MyImageView productIcon = (MyImageView)rowView.findViewById(R.id.productIcon);
		TextView productName = (TextView)rowView.findViewById(R.id.productName);
		TextView productMoney = (TextView)rowView.findViewById(R.id.productMoney);
		TextView productCount = (TextView)rowView.findViewById(R.id.productCount);
				
		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(products.get(position).getProductImg()), productIcon,
				fragment.imageOptions);
		productName.setText(products.get(position).getProductName());
		// Price and amount are shown in their plain string form, with no currency sign or unit
		// added.
		productMoney.setText(products.get(position).getPrice()+"");
		productCount.setText(products.get(position).getAmount() + "");
		// 最后一项不显示分隔
		if(position==products.size()-1){
			rowView.findViewById(R.id.productPonit).setVisibility(View.GONE);
			rowView.findViewById(R.id.productlinearLayout2).setVisibility(View.GONE);
		}
		return rowView;
	}
	
}
