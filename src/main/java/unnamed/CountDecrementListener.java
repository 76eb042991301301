/*
 * Click handler for the quantity minus button. It lowers the order quantity by one and subtracts
 * one unit price from the total, keeping the product's required quantity and both text views in
 * step.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.ConfirmOrderActivity;

import java.math.BigDecimal;

public class CountDecrementListener implements View.OnClickListener{
    final ConfirmOrderActivity activity;

    public CountDecrementListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 1 is the floor: at quantity 1 the click does nothing.
        if (ConfirmOrderActivity.getQuantity(activity) > 1) {
            // The difference is computed in float, then rounded half-up to 2 decimals. For
            // example, 29.97 − 9.99 may come out near 19.979998 and rounds to 19.98.
            BigDecimal decimalTotalPrice = new BigDecimal(ConfirmOrderActivity.getTotalPrice(activity)
                    - ConfirmOrderActivity.getUnitPrice(activity));
            ConfirmOrderActivity.setTotalPrice(activity, decimalTotalPrice.setScale(2, 
                    BigDecimal.ROUND_HALF_UP).floatValue());
            ConfirmOrderActivity.getTotalView(activity).setText("¥ " + ConfirmOrderActivity.getTotalPrice(activity));
            ConfirmOrderActivity.setQuantity(activity, ConfirmOrderActivity.getQuantity(activity) - 1);
            // The product's required quantity is set from the new count, so the order matches what
            // the view shows.
            ConfirmOrderActivity.getProduct(activity).setRequireQty(ConfirmOrderActivity.getQuantity(activity));
            ConfirmOrderActivity.getQuantityView(activity).setText(new StringBuilder(
                    String.valueOf(ConfirmOrderActivity.getQuantity(activity))).toString());
        }
        
    }
}
