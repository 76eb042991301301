/*
 * Click handler that closes its dialog and starts a ReportProblemTask for the ID it was given at
 * construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class ReportClickListener implements View.OnClickListener {

    final ProblemDetailActivity activity;
    private final Dialog dialog;
    /**
     * The ID is captured when the listener is built, not read at click time.
     */
    private final int questionId;

    public ReportClickListener(ProblemDetailActivity activity, Dialog dialog, int questionId) {
        this.activity = activity;
        this.dialog = dialog;
        this.questionId = questionId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new ReportProblemTask(activity).execute(questionId);
    }
}
