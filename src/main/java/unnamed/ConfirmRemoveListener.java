/*
 * On confirm, closes the dialog and runs DeleteCommentTask2 with the comment index captured when
 * the listener was built.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

/**
 *
 * 确认框中点击后关闭对话框并删除对应评论的监听器类
 *
 */
public class ConfirmRemoveListener implements View.OnClickListener {

    private final Dialog dialog;
    /**
     * Passed unchanged to DeleteCommentTask2, which decides what the index refers to.
     */
    private final int index;
    final ShowDetailsActivity activity;

    public ConfirmRemoveListener(ShowDetailsActivity activity, Dialog dialog1, int index1) {
        this.activity = activity;
        this.dialog = dialog1;
        this.index = index1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new DeleteCommentTask2(activity).execute(index);
    }
}
