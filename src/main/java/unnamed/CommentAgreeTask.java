/*
 * Sends a like for one comment off the main thread, then adjusts the like count of the comment the
 * activity has marked as selected. doInBackground passes the comment id to the question service
 * together with the question id, the question's author and the current address. onPostExecute adds
 * one to the selected comment's count when the error code is 1, subtracts one for any other code,
 * then rebinds the adapter. The selected index is read when the result arrives, so it must be set
 * before then.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class CommentAgreeTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status> {
    final ProblemDetailActivity activity;

    CommentAgreeTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first id is used. A logged-out user is sent as user id 0.
     */
    protected com.cytavan.tastefashion.model.Status likeComment(Integer... commentId) {
        int userId = 0;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getQuestionService()
                .agreeAnswer(userId,
                        ProblemDetailActivity.getQuestionId(activity),
                        commentId[0], ProblemDetailActivity.getQuestionUserId(activity), AppConfig.address);
    }

    /**
     * A null status leaves every count untouched. The change goes to the entry at the activity's
     * selected index, not to a position carried by the task. For example, index 2 with count 5
     * becomes 6 on code 1 and 4 on any other code.
     */
    protected void applyAgreeResult(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        if (status != null) {
            if (status.getErrorCode() == 1) {
                ProblemDetailActivity.getComments(activity).get(ProblemDetailActivity.getSelectedIndex(activity))
                        .setAgreeCount(
                                ProblemDetailActivity.getComments(activity)
                                        .get(ProblemDetailActivity.getSelectedIndex(activity))
                                        .getAgreeCount() + 1);
            } else {
                ProblemDetailActivity.getComments(activity).get(ProblemDetailActivity.getSelectedIndex(activity))
                        .setAgreeCount(
                                ProblemDetailActivity.getComments(activity)
                                        .get(ProblemDetailActivity.getSelectedIndex(activity))
                                        .getAgreeCount() - 1);
            }

            // Passing the same list back triggers notifyDataSetChanged, so the new count is drawn.
            ProblemDetailActivity.getAdapter(activity).setComments(ProblemDetailActivity.getComments(activity));
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return likeComment(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        applyAgreeResult(status);
    }

}
