/*
 * List adapter for the shopping cart that binds each Product to a row holding a checkbox, title,
 * quantity, unit price and image. Rows are recycled through a CartViewHolder kept in the view's
 * tag. Each bind reloads the checkbox from the activity's selection and attaches new check,
 * decrease and increase listeners that capture the row's position. setProducts replaces the list
 * and refreshes every row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductCartAdapter extends BaseAdapter {

	private Context context;
	List<Product> products;

	public ProductCartAdapter(ShoppingCarActivity activity, Context context, List products) {
		this.activity = activity;
		this.products = products;
		this.context = context;
	}
	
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
		// getItem returns the position itself and getItemId always returns 0, so rows are
		// identified only by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartViewHolder holder;
		// Views are looked up once per inflated row; a recycled row reuses the holder stored in
		// its tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.sc_item2, null);
			holder = new CartViewHolder(activity);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.trade_checkBox);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.countView = (TextView) convertView.findViewById(R.id.real_count);
			holder.imageView = (ImageView) convertView.findViewById(R.id.view);
			holder.itemView = convertView.findViewById(R.id.change_item_layout);
			holder.minusLayout = (LinearLayout) convertView.findViewById(R.id.minus_layout);
			holder.plusLayout = (LinearLayout) convertView.findViewById(R.id.plus_layout);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}

	    // The checked state comes from the activity's selection by product id, not from the
	    // recycled view. This keeps a reused row from showing another product's state.
	    holder.checkBox.setChecked(activity.isProductSelected(products.get(position).getProductId()));
	    holder.checkBox.setOnClickListener(new ProductCheckListener(this,position));
	    
	    // Read after setChecked, so the quantity listeners capture this row's selection as of this
	    // bind.
	    final boolean checked = holder.checkBox.isChecked();
	    holder.minusLayout.setOnClickListener(new CartDecreaseListener(this,checked,position));
	    holder.plusLayout.setOnClickListener(new CartIncreaseListener(this,position,checked));
	    holder.titleView.setText(products.get(position).getProductName());
	    holder.countView.setText("" + products.get(position).getRequireQty());
	    holder.priceView.setText("单价：¥ " + Float.valueOf(products.get(position).getPrice()));
	    // The URL is built from the product's image path and loaded asynchronously with the
	    // activity's display options.
	    ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(products.get(position).getImageURL()), holder.imageView, ShoppingCarActivity.getImageOptions(activity));
	    holder.itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	          
		return convertView;
	}

	final ShoppingCarActivity activity;
}
