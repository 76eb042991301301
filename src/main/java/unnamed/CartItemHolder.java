/*
 * View holder for one cart row; other code fills and reads the public fields, and the class itself
 * does nothing with them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.PayCarActivity;
import com.cytavan.tastefashion.widgets.MyImageView;

public class CartItemHolder {
	public TextView priceText;
	public TextView countText;
	public TextView nameText;
	public MyImageView productImage;
	public View itemView;
	final PayCarActivity activity;

	CartItemHolder(PayCarActivity activity) {
		this.activity = activity;
	}
}
