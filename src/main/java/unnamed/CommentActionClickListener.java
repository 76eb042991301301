/*
 * Each instance is built for one comment, with its text and its dialog. The text is set on the
 * system clipboard service, a confirmation is toasted, and the dialog is dismissed last.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;

/**
 * "Copy" entry of MenuCommentListActivity's comment dialog: puts the comment's text on the
 * clipboard and closes the dialog.
 */
public class CommentActionClickListener implements View.OnClickListener {

    final MenuCommentListActivity activity;
    private final String text;
    private final Dialog dialog;

    public CommentActionClickListener(MenuCommentListActivity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied or toasted, but the dialog below
        // is still dismissed.
        if (clipboard != null) {
            clipboard.setText(text);
            ToastUtils.showToast(activity.getApplicationContext(), "已复制");
        }
        dialog.dismiss();
    }
}
