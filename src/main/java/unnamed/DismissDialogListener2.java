/*
 * Click listener whose only effect is closing the dialog passed to its constructor; it changes no
 * activity state.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class DismissDialogListener2 implements View.OnClickListener {
    final PublishMenuActivity activity;
    private final Dialog dialog;

    public DismissDialogListener2(PublishMenuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
