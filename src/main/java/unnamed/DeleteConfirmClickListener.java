/*
 * Handles the OK button of ProblemFragment's delete-confirmation dialog by closing the dialog and
 * starting a background delete for the question ID captured when the dialog was built.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
        private final Dialog dialog;
        private final int questionId;
        final ProblemFragment owner;
        DeleteConfirmClickListener (ProblemFragment owner, Dialog dialog, int questionId) {
            this.owner = owner;
            this.dialog = dialog;
            this.questionId = questionId;
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before the request starts; the list only changes later, when
            // DeleteQuestionTask2 finishes.
            dialog.dismiss();
            new DeleteQuestionTask2(owner).execute(questionId);
        }
    }
