/*
 * Closes the dialog it was built with when clicked, and does nothing else, so cancelling leaves
 * the draft list and any draft task untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;

public class CancelDraftClickListener implements View.OnClickListener{
    final MenuDraftActivity activity;

    private final Dialog dialog;

    public CancelDraftClickListener(final MenuDraftActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
