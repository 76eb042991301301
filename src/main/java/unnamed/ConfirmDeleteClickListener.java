/*
 * Confirm button of a delete dialog: it closes the dialog, then starts a DeleteCommentTask for the
 * comment id given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class ConfirmDeleteClickListener implements View.OnClickListener{
    private final int id;
    final MenuDetailsActivity activity;

    private final Dialog dialog;

    public ConfirmDeleteClickListener(final MenuDetailsActivity activity, Dialog dialog, int id) {
        this.activity = activity;
        this.dialog=dialog;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A new task per click, since an AsyncTask can run only once.
        new DeleteCommentTask(activity).execute(id);
    }
}
