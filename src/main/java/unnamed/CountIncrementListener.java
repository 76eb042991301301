/*
 * Mirrors CountDecrementListener: each click adds one unit price to the total and one to the
 * quantity, with no upper limit.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.ConfirmOrderActivity;

import java.math.BigDecimal;

public class CountIncrementListener implements View.OnClickListener{
    final ConfirmOrderActivity activity;
    
    public CountIncrementListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Half-up rounding to 2 decimals absorbs the float error; for example, 9.99 + 9.99 shows
        // as 19.98.
        BigDecimal decimalTotalPrice = new BigDecimal(ConfirmOrderActivity.getTotalPrice(activity)
                + ConfirmOrderActivity.getUnitPrice(activity));
        ConfirmOrderActivity.setTotalPrice(activity, decimalTotalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)
                .floatValue());
        ConfirmOrderActivity.getTotalView(activity).setText("¥ " + ConfirmOrderActivity.getTotalPrice(activity));
        ConfirmOrderActivity.setQuantity(activity, ConfirmOrderActivity.getQuantity(activity) + 1);
        // The product's required quantity follows the new count, so the order and the shown count
        // agree.
        ConfirmOrderActivity.getProduct(activity).setRequireQty(ConfirmOrderActivity.getQuantity(activity));
        ConfirmOrderActivity.getQuantityView(activity).setText(new StringBuilder(
                String.valueOf(ConfirmOrderActivity.getQuantity(activity))).toString());
    }
}
