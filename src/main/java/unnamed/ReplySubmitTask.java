/*
 * Posts the text in the activity's input field as an answer in the background. On success it
 * resets the input, raises the answer count and reloads the answer list. The integer argument goes
 * to answerQuestion between the question id and the text. The reload size depends on the
 * activity's page: page 1 fetches two answers, and later pages fetch up to 1000.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class ReplySubmitTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status> {

    final ProblemDetailActivity activity;

    private ReplySubmitTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    // The second argument is not used
    public ReplySubmitTask(ProblemDetailActivity activity, ReplySubmitTask ignored) {
        this(activity);
    }

    /**
     * The input is read and trimmed on the background thread, then passed through
     * AppUtils.formatText. A logged-out user is sent as user id 0.
     */
    protected com.cytavan.tastefashion.model.Status submitReply(Integer... params) {
        int userId = 0;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getQuestionService()
                .answerQuestion(userId,
                        ProblemDetailActivity.getQuestionId(activity),
                        params[0],
                        AppUtils.formatText(ProblemDetailActivity.getInputField(activity).getText()
                                .toString().trim()),
                        ProblemDetailActivity.getQuestionUserId(activity), AppConfig.address);
    }

    protected void onReplySubmitted(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        // Only error code 1 counts as success. Any other code, or a null status, leaves the input
        // and the list as they were.
        if (status != null) {
            if (status.getErrorCode() == 1) {
                ProblemDetailActivity.getInputField(activity).setText("");
                ProblemDetailActivity.getInputField(activity).setHint("回答 ");

                // Clearing here matters on page 1, where CommentListLoadTask appends rather than
                // clears. Without it, the reloaded answers would follow the old ones.
                ProblemDetailActivity.getComments(activity).clear();

                // For example, a count of 4 becomes 5, and the label reads the answer prefix, a
                // line break and 5.
                ProblemDetailActivity.setCommentCount(activity, ProblemDetailActivity.getCommentCount(activity) + 1);
                ProblemDetailActivity.getCommentView(activity).setText(
                        "回答\r\n" + ProblemDetailActivity.getCommentCount(activity));

                // Page 1 reloads two answers. Later pages reload up to 1000, which
                // CommentListLoadTask treats as a full replacement because the page is above 1.
                if (ProblemDetailActivity.getPage(activity) == 1) {
                    CommentListLoadTask task = new CommentListLoadTask(
                            activity, null);
                    task.execute(2);
                } else {
                    CommentListLoadTask task = new CommentListLoadTask(
                            activity, null);
                    task.execute(1000);
                }

            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return submitReply(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        onReplySubmitted(status);
    }
}
