/*
 * Confirm handler for a delete dialog: it closes the dialog, then starts DeleteShowTask with the
 * activity's current show id.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class ConfirmDeleteClickListener2 implements View.OnClickListener {

    private final Dialog dialog;
    final ShowDetailsActivity activity;

    public ConfirmDeleteClickListener2(ShowDetailsActivity activity, Dialog dialog1) {
        this.activity = activity;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the task starts, so it does not stay on screen while the
        // request runs.
        dialog.dismiss();
        new DeleteShowTask(activity).execute(ShowDetailsActivity.getShowId(activity));
    }
}
