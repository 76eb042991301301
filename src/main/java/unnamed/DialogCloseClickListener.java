/*
 * Click handler whose only effect is to dismiss the dialog given to its constructor; the
 * order-detail activity reference is simply held alongside it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class DialogCloseClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Dialog dialog;

    public DialogCloseClickListener(OrderDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
