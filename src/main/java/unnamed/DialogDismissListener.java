/*
 * Click handler whose only action is closing the given dialog. onClick does not use the stored
 * activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class DialogDismissListener implements View.OnClickListener {
    
    final ProblemDetailActivity activity;
    private final Dialog dialog;

    public DialogDismissListener(ProblemDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
