package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MessageListActivity;

/**
 * Closes the given dialog without any other action.
 */
public class DismissClickListener implements View.OnClickListener {
    /**
     * The activity is stored but not used by this listener.
     */
    final MessageListActivity activity;
    private final Dialog dialog;

    public DismissClickListener(MessageListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
