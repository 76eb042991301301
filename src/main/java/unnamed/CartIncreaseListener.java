/*
 * Handles a tap on a cart row's plus control. It raises the row's quantity by one and, if the row
 * is checked, adds one unit price to the activity's running total, rounded to two decimals.
 * Outside edit mode it refreshes the total label, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

import java.math.BigDecimal;

/**
 *
 * 购物车中增加商品数量的监听器类
 *
 */
class CartIncreaseListener implements View.OnClickListener {

    final ProductCartAdapter adapter;
    private final int position;
    private final boolean isSelected;

    CartIncreaseListener(ProductCartAdapter adapter, int position, boolean isSelected) {
        this.adapter = adapter;
        this.position = position;
        this.isSelected = isSelected;
    }

    @Override
    public void onClick(View v) {
        ((Product) adapter.products.get(position)).setRequireQty(((Product) adapter.products.get(position)).getRequireQty() + 1);
        if (isSelected) {
            float total = ShoppingCarActivity.getTotalPrice(adapter.activity);
            float price = Float.valueOf(((Product) adapter.products.get(position)).getPrice());
            // Example: a total of 20.10 plus a price of 9.90 is widened to double and rounded
            // HALF_UP to 30.00, then stored as the float 30.0.
            double ch = total + price;
            BigDecimal china = new BigDecimal(ch);
            ShoppingCarActivity.setTotalPrice(adapter.activity, china.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            if (!ShoppingCarActivity.isEditMode(adapter.activity)) {
                ShoppingCarActivity.getTotalPriceView(adapter.activity).setText("应付：¥ " + ShoppingCarActivity.getTotalPrice(adapter.activity));
            }

        }
        ShoppingCarActivity.getAdapter(adapter.activity).notifyDataSetChanged();
    }
}
