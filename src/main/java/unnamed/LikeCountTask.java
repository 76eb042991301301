/*
 * Sends a like for the question itself in the background, then updates the activity's like count
 * and its label when the result returns. A status with error code 1 adds one; any other code
 * subtracts one, but never below zero. Each change rewrites the label as the like prefix, a line
 * break and the new count.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class LikeCountTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status> {

    final ProblemDetailActivity activity;

    private LikeCountTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    // The second argument is not used
    public LikeCountTask(ProblemDetailActivity activity, LikeCountTask ignored) {
        this(activity);
    }

    /**
     * The argument is never read; the question and its author come from the activity. A logged-out
     * user is sent as user id 0.
     */
    protected com.cytavan.tastefashion.model.Status fetchLikeStatus(Integer... questionId) {
        int userId = 0;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getQuestionService()
                .agreeQuestion(userId,
                        ProblemDetailActivity.getQuestionId(activity),
                        ProblemDetailActivity.getQuestionUserId(activity), AppConfig.address);
    }

    /**
     * A null status changes nothing.
     */
    protected void updateLikeCount(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        if (status != null) {
            if (status.getErrorCode() == 1) {
                ProblemDetailActivity.setAgreeCount(activity, ProblemDetailActivity.getAgreeCount(activity) + 1);
                ProblemDetailActivity.getAgreeView(activity).setText(
                        "赞\r\n" + ProblemDetailActivity.getAgreeCount(activity));
            } else {
                // The guard keeps the count at zero or above. A count of 0 stays 0 and the label
                // is not rewritten, while 3 becomes 2.
                if (ProblemDetailActivity.getAgreeCount(activity) > 0) {
                    ProblemDetailActivity.setAgreeCount(activity, ProblemDetailActivity.getAgreeCount(activity) - 1);
                    ProblemDetailActivity.getAgreeView(activity).setText(
                            "赞\r\n" + ProblemDetailActivity.getAgreeCount(activity));
                }
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return fetchLikeStatus(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        updateLikeCount(status);
    }
}
