/*
 * Confirm button of a delete dialog. It dismisses the dialog and starts a DeleteMenuTask for the
 * menu id fixed at construction; that task closes the activity if the server reports success.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class DeleteMenuConfirmListener implements View.OnClickListener {

    final PublishMenuActivity activity;
    private final Dialog dialog;
    private final int menuId;

    public DeleteMenuConfirmListener(PublishMenuActivity activity, Dialog dialog, int menuId) {
        this.activity = activity;
        this.dialog = dialog;
        this.menuId = menuId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new DeleteMenuTask(activity).execute(menuId);
    }
}
