/*
 * Confirm button of the draft delete dialog: it closes the dialog and starts a DeleteDraftTask for
 * the draft id given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;

public class DeleteDraftClickListener implements View.OnClickListener{
    final MenuDraftActivity activity;

    private final Dialog dialog;
    private final int id;

    public DeleteDraftClickListener(final MenuDraftActivity activity, Dialog dialog,int id) {
        this.activity = activity;

        this.dialog=dialog;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // A fresh task each time, since an AsyncTask instance can execute once.
        new DeleteDraftTask(activity).execute(id);
    }
}
