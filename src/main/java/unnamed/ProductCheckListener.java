/*
 * Click handler for one cart row's checkbox that keeps the shopping activity's running totals in
 * step with the selection. A check adds price times quantity to the total, records the row as a
 * trade and increments the selected count; an uncheck reverses each step. It then relabels the
 * delete or settle button, syncs the select-all box and the total label, and redraws the list.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

class ProductCheckListener implements View.OnClickListener {
	ProductCheckListener(ProductCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ShoppingCarActivity.playCartAnimation(adapter.activity, v);
		// The checkbox has already toggled when onClick runs, so isChecked reports the new state.
		if (((CheckBox) v).isChecked()) {
			ShoppingCarActivity.setTotalPrice(adapter.activity,ShoppingCarActivity.getTotalPrice(adapter.activity) + Float.valueOf(adapter.products.get(position).getPrice()) * adapter.products.get(position).getRequireQty());
			// Adding goes by row position, while removal below goes by product id.
			adapter.activity.addTrade(position);
			ShoppingCarActivity.setSelectedCount(adapter.activity, ShoppingCarActivity.getSelectedCount(adapter.activity) + 1);
		} else {
			ShoppingCarActivity.setTotalPrice(adapter.activity, ShoppingCarActivity.getTotalPrice(adapter.activity) - Float.valueOf(adapter.products.get(position).getPrice()) * adapter.products.get(position).getRequireQty());
			adapter.activity.removeTrade(adapter.products.get(position).getProductId());
			ShoppingCarActivity.setSelectedCount(adapter.activity, ShoppingCarActivity.getSelectedCount(adapter.activity) - 1);
		}

		// Example: in edit mode with 2 selected, the delete button reads 删除（2）. Outside edit mode
		// with 0 selected, the settle button shows plain 结算.
		if (ShoppingCarActivity.isEditMode(adapter.activity)) {
			ShoppingCarActivity.getDeleteButton(adapter.activity).setText("删除（" + ShoppingCarActivity.getSelectedCount(adapter.activity) + "）");
		} else if (ShoppingCarActivity.getSelectedCount(adapter.activity) > 0) {
			ShoppingCarActivity.getSettleButton(adapter.activity).setText("结算（" + ShoppingCarActivity.getSelectedCount(adapter.activity) + "）");
		} else {
			ShoppingCarActivity.getSettleButton(adapter.activity).setText("结算");
		}

		// Select-all is checked only when the selected count equals the size of the full product
		// list.
		if (ShoppingCarActivity.getSelectedCount(adapter.activity) == ShoppingCarActivity.getProducts(adapter.activity).size()) {
			ShoppingCarActivity.getSelectAllBox(adapter.activity).setChecked(true);
		} else {
			ShoppingCarActivity.getSelectAllBox(adapter.activity).setChecked(false);
		}

		ShoppingCarActivity.getTotalPriceView(adapter.activity).setText("应付：¥ " + ShoppingCarActivity.getTotalPrice(adapter.activity));
		ShoppingCarActivity.getAdapter(adapter.activity).notifyDataSetChanged();
	}
	
	final ProductCartAdapter adapter;
	private final int position;
}
