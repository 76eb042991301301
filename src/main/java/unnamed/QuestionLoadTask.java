/*
 * Loads questions in two stages and merges them into the activity's list. While the activity's
 * first-page flag is set, a run fetches 3 items of page 1, keeps them as the pending set, appends
 * them, clears the flag and starts a second task with false. That run fetches 8 items of the
 * current page. On page 1 the list is rebuilt as pending plus fetched; later pages are appended.
 * After every run the refresh indicator is completed.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.QuestionList;
import com.cytavan.tastefashion.ui.activity.ProblemActivity;

public class QuestionLoadTask extends AsyncTask<Boolean, Void, QuestionList> {

    final ProblemActivity activity;

    private QuestionLoadTask(ProblemActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is unused; this constructor only exposes the private one.
     */
    public QuestionLoadTask(ProblemActivity activity, QuestionLoadTask ignored) {
        this(activity);
    }

    @Override
    protected QuestionList doInBackground(Boolean... params) {
        // A signed-out user is sent as user ID 0.
        int userId;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        } else {
            userId = 0;
        }
        // params[0] picks the request: true asks for 3 items of page 1, false asks for 8 items of
        // the activity's current page. The flag is also passed on as the second argument.
        return params[0] ? ServiceFactory.getInstance().getQuestionService().getQuestionList(
                userId, params[0], 3, 1
        ) : ServiceFactory.getInstance().getQuestionService().getQuestionList(
                userId, params[0], 8, ProblemActivity.getPage(activity)
        );
    }

    @Override
    protected void onPostExecute(QuestionList questionList) {
        super.onPostExecute(questionList);
        if (questionList != null && questionList.getQlist() != null) {
            // The branch depends on the activity's first-page flag, not on params.
            if (ProblemActivity.isFirstPage(activity)) {
                ProblemActivity.setPendingQuestions(activity, questionList.getQlist());
                ProblemActivity.getQuestions(activity).addAll(
                        ProblemActivity.getPendingQuestions(activity));
                ProblemActivity.setFirstPage(activity, false);
                // The flag was cleared on the line above, so this chained task runs with false.
                new QuestionLoadTask(activity)
                        .execute(ProblemActivity.isFirstPage(activity));
            } else {
                // On page 1 the list is rebuilt from scratch, e.g. 3 pending plus 8 fetched gives
                // 11 rows instead of duplicates from an earlier load.
                if (ProblemActivity.getPage(activity) == 1) {
                    ProblemActivity.getQuestions(activity).clear();
                    ProblemActivity.getQuestions(activity).addAll(
                            ProblemActivity.getPendingQuestions(activity));
                }
                ProblemActivity.getQuestions(activity).addAll(questionList.getQlist());
                ProblemActivity.getAdapter(activity).setQuestions(
                        ProblemActivity.getQuestions(activity));
            }
        } else if (ProblemActivity.getPage(activity) > 1) {
            // A failed load-more gives its page back, so the next pull-up asks for it again.
            ProblemActivity.setPage(activity, ProblemActivity.getPage(activity) - 1);
        }
        // This runs for every result, failures included, so the list's refresh indicator always
        // stops.
        ProblemActivity.getListView(activity).onRefreshComplete();
    }
}
