/*
 * Handles a tap on a cart row's minus control. When the row is checked and its quantity is not 1,
 * it subtracts one unit price from the activity's running total, rounds the result to two decimals
 * and, outside edit mode, writes it to the total label. It then lowers the quantity by one if it
 * is above 1 and asks the activity's adapter to redraw.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;

import java.math.BigDecimal;

/**
 *
 * 购物车中减少商品数量的监听器类
 *
 */
class CartDecreaseListener implements View.OnClickListener {

    /**
     * Row index into adapter.products, and whether that row was checked when this listener was
     * made.
     */
    private final int position;
    private final boolean isSelected;
    final ProductCartAdapter adapter;

    CartDecreaseListener(ProductCartAdapter adapter, boolean isSelected, int position) {
        this.adapter = adapter;
        this.isSelected = isSelected;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Example: total 30.00, price "9.90", quantity 2 gives a total of 20.10 and a quantity of
        // 1. A further tap at quantity 1 leaves both unchanged.
        if (isSelected && ((Product) adapter.products.get(position)).getRequireQty() != 1) {
            float total = ShoppingCarActivity.getTotalPrice(adapter.activity);
            float price = Float.valueOf(((Product) adapter.products.get(position)).getPrice());
            // The float difference can carry drift, such as 20.099998. BigDecimal with HALF_UP at
            // scale 2 brings it back to 20.10 before it is stored.
            BigDecimal china = new BigDecimal(total - price);
            ShoppingCarActivity.setTotalPrice(adapter.activity, china.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            if (!ShoppingCarActivity.isEditMode(adapter.activity)) {
                ShoppingCarActivity.getTotalPriceView(adapter.activity).setText("应付：¥ " + ShoppingCarActivity.getTotalPrice(adapter.activity));
            }
        }
        // Keeps the quantity from going below 1.
        if(((Product) adapter.products.get(position)).getRequireQty() > 1){
            ((Product) adapter.products.get(position)).setRequireQty(((Product) adapter.products.get(position)).getRequireQty() - 1);
        }
        ShoppingCarActivity.getAdapter(adapter.activity).notifyDataSetChanged();
    }
}
