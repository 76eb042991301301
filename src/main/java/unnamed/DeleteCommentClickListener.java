package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;

/**
 * "Delete" entry of MenuCommentListActivity's comment dialog (shown for the user's own comment):
 * closes the dialog and deletes the comment with the id given at construction.
 */
public class DeleteCommentClickListener implements View.OnClickListener {

    final MenuCommentListActivity activity;
    private final Dialog dialog;
    private final int commentId;

    public DeleteCommentClickListener(MenuCommentListActivity activity, Dialog dialog, int commentId) {
        this.activity = activity;
        this.dialog = dialog;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request starts.
        dialog.dismiss();
        // The selected id is recorded before deleting. CommentDeleteTask resets it to -1 only on
        // success, so after a failure it stays set.
        MenuCommentListActivity.setSelectedCommentId(activity, commentId);
        new CommentDeleteTask(activity).execute(commentId);
    }
}
