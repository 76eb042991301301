/*
 * Click handler whose only effect is to dismiss the dialog passed to its constructor; nothing
 * about the activity or the order changes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class CancelDialogClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Dialog dialog;

    public CancelDialogClickListener(OrderDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
