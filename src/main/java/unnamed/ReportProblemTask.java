/*
 * Calls deleteAnswerQuestion for the current user, the activity's question and the passed ID. On
 * success it resets the comment state and reloads comments.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class ReportProblemTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status> {

    final ProblemDetailActivity activity;

    ReportProblemTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        // params[0] goes last, after the user ID and the activity's question ID.
        // AppConfig.currentUser must be non-null.
        return ServiceFactory.getInstance().getQuestionService().deleteAnswerQuestion(AppConfig.currentUser.getUserID(), ProblemDetailActivity.getQuestionId
                (activity), params[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);

        if (status != null && status.getErrorCode() == 1) {
            // The page, loading flag and comment list are reset before the reload starts, so it
            // begins from page 1 with an empty list.
            ProblemDetailActivity.setPage(activity, 1);
            ProblemDetailActivity.setLoading(activity, false);
            ProblemDetailActivity.getComments(activity).clear();
            new CommentListLoadTask(activity, null).execute(2);
        }
    }
}
