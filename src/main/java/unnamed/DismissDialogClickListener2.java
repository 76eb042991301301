/*
 * Click handler that only closes the given dialog; WaitGetOrderFragment uses it for the cancel
 * button of its receipt-confirmation dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements android.view.View.OnClickListener {
    final WaitGetOrderFragment owner;

    private final Dialog builder;

    DismissDialogClickListener2(WaitGetOrderFragment waitGetOrderFragment, Dialog dialog) {
        owner = waitGetOrderFragment;
        builder = dialog;
    }

    @Override
    public void onClick(View view) {
        builder.dismiss();
    }
}
