/*
 * Click handler for the OK button of the receipt-confirmation dialog. It closes the dialog, then
 * starts ConfirmReceiptTask2 on the owning fragment with the order code it was given at creation.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class ConfirmReceiptClickListener implements android.view.View.OnClickListener {
    final WaitGetOrderFragment owner;

    private final Dialog builder;

    private final String orderCode;

    ConfirmReceiptClickListener(WaitGetOrderFragment waitGetOrderFragment, Dialog dialog, String s) {
        owner = waitGetOrderFragment;
        builder = dialog;
        orderCode = s;
    }

    @Override
    public void onClick(View view) {
        builder.dismiss();
        new ConfirmReceiptTask2(owner)
                .execute(new String[]{orderCode});
    }
}
