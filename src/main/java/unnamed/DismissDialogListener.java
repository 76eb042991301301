/*
 * Click listener that only dismisses the dialog it was built with; onClick does not read the
 * activity field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PaybuyActivity;

public class DismissDialogListener
        implements View.OnClickListener {
        final PaybuyActivity activity;
        private final Dialog dialog;

        public DismissDialogListener(PaybuyActivity activity, Dialog dialog) {
                this.activity = activity;
                this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
                dialog.dismiss();
        }
}
