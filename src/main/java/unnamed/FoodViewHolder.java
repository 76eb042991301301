/*
 * Holds the views of one FoodActivity list row so they can be looked up once. The public fields
 * are set by the caller, not by this class.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.FoodActivity;

public class FoodViewHolder {

	public ImageView imageView;

	public Button addButton;

	public Button buyButton;

	public TextView titleView;

	public TextView salesView;

	public TextView priceView;

	final FoodActivity activity;

	FoodViewHolder(FoodActivity activity) {
		this.activity = activity;
	}
}
