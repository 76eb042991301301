/*
 * Fetches answers for the activity's question in the background and merges them into the
 * activity's comment list on the main thread. The integer argument is the page size sent to the
 * service, always with page number 1. How the result is merged depends on the activity's page
 * counter. The task also sets the activity's loading flag, which gates the reply link in
 * CommentAdapter2 and in CommentReplyClickListener.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class CommentListLoadTask extends
        AsyncTask<Integer, Void, ShowCommentList> {
    final ProblemDetailActivity activity;

    private CommentListLoadTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    // The second argument is not used
    public CommentListLoadTask(ProblemDetailActivity activity, CommentListLoadTask ignored) {
        this(activity);
    }

    /**
     * Only the first argument is read. A logged-out user is sent as user id 0.
     */
    protected ShowCommentList fetchComments(Integer... pageSize) {
        int userId = 0;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getQuestionService()
                .getAnswerList(userId,
                        ProblemDetailActivity.getQuestionId(activity), pageSize[0],
                        1);
    }

    /**
     * Nothing changes when the result or its list is null, so the loading flag keeps whatever
     * value it had.
     */
    protected void showComments(ShowCommentList comments) {
        super.onPostExecute(comments);
        if (comments != null && comments.getCommentList() != null) {
            // On page 1, fewer than two answers sets loading to true, which keeps the reply link
            // hidden; two or more clears it. On any later page the list is cleared first, so the
            // fetched answers replace what was shown, and loading is set to true.
            if (ProblemDetailActivity.getPage(activity)==1) {
                if(comments.getCommentList().size()<2)
                    ProblemDetailActivity.setLoading(activity, true);
                else
                    ProblemDetailActivity.setLoading(activity, false);
            } else {
                ProblemDetailActivity.getComments(activity).clear();
                ProblemDetailActivity.setLoading(activity, true);
            }
            // The activity's list is handed back to the adapter after each merge so the rows
            // redraw.
            ProblemDetailActivity.getComments(activity).addAll(comments.getCommentList());
            ProblemDetailActivity.getAdapter(activity).setComments(
                    ProblemDetailActivity.getComments(activity));

            // The empty-state panel shows only when the merged list has no items.
            if (ProblemDetailActivity.getComments(activity).size() == 0) {
                activity.findViewById(R.id.rl_no_comments).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.rl_no_comments).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected ShowCommentList doInBackground(Integer... params) {
        return fetchComments(params);
    }

    @Override
    protected void onPostExecute(ShowCommentList result) {
        showComments(result);
    }
}
