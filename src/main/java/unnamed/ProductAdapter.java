/*
 * Lists products for the pay-car screen. Each row keeps a CartItemHolder in its tag, so a recycled
 * row skips findViewById. Every bind sets the name, price, required quantity and product image.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

	private List<Product> products;
	private Context context;
	final PayCarActivity activity;

	/**
	 * The raw List is stored unchecked, so its elements must be Product objects or getView throws
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public ProductAdapter(
            final PayCarActivity activity,
            final Context context,
            final List products) {
		this.activity = activity;
		this.products = products;
		this.context = context;
	}

	public void setProducts(final List<Product> products) {
		this.products = products;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(final int position) {

		return position;
	}

	@Override
	public long getItemId(final int position) {

		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		CartItemHolder cih;
		// A null convertView gets a newly inflated row whose subviews are looked up once and
		// stored in the holder via setTag. Otherwise the holder is read back from getTag, so any
		// row passed in must have come from this adapter.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.listitem_paycar_goods, null);
			cih = new CartItemHolder(activity);
			cih.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			cih.priceText = (TextView) convertView.findViewById(R.id.priceText);
			cih.countText = (TextView) convertView
					.findViewById(R.id.textCount);
			cih.productImage = (MyImageView) convertView.findViewById(R.id.iv);
			cih.itemView = convertView.findViewById(R.id.ll_item);
			convertView.setTag(cih);
		} else {
			cih = (CartItemHolder) convertView.getTag();
		}
		
		// All four row fields are rewritten on every bind, so a recycled row shows nothing from
		// its previous position.
		cih.nameText.setText(products.get(position).getProductName());
		cih.priceText.setText("\u00a5 " + products.get(position).getPrice());
		// Concatenating with "" turns the quantity into text. If it is an int, passing it straight
		// to setText would be looked up as a string resource ID.
		cih.countText.setText("" + products.get(position).getRequireQty());
		
		ImageLoader.getInstance().displayImage(AppUtils.resolveImageUrl(products.get(position).getImageURL()),
				cih.productImage, PayCarActivity.getImageOptions(activity));
		// setLayerType was added in API level 11; the NewApi suppression on getView silences lint
		// for this call.
		cih.itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		return convertView;
	}
}
