/*
 * Confirm-button handler that starts deleting the activity's current question in the background
 * and closes the confirmation dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class DeleteConfirmListener implements View.OnClickListener {

    final ProblemDetailActivity activity;
    private final Dialog dialog;

    public DeleteConfirmListener(ProblemDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The question ID is read from the activity at click time. The dialog closes at once
        // without waiting for the task.
        new DeleteQuestionTask(activity).execute(ProblemDetailActivity.getQuestionId(activity));
        dialog.dismiss();
    }
}
