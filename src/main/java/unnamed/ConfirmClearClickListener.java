package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Closes the confirmation dialog and clears every notification of the current type.
 */
public class ConfirmClearClickListener implements View.OnClickListener {
    final MessageListActivity activity;
    private final Dialog dialog;

    public ConfirmClearClickListener(MessageListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the clear request starts.
        dialog.dismiss();
        //清空消息
        new ClearAllTask(activity).execute();

    }

}
