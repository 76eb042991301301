/*
 * Cancel handler for ProblemFragment's delete dialog; it only dismisses the dialog and leaves
 * pendingDeleteId as the delete icon set it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
        final ProblemFragment owner;

        private final Dialog dialog;
        DialogDismissClickListener (ProblemFragment owner, Dialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
