/*
 * Closes the given dialog on click; onClick never reads the stored activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class DismissDialogListener3 implements View.OnClickListener {

    private final Dialog dialog;
    final ShowDetailsActivity activity;

    public DismissDialogListener3(ShowDetailsActivity activity, Dialog dialog1) {
        this.activity = activity;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
