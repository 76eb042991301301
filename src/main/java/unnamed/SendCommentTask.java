/*
 * Posts the trimmed comment input text for the activity's first article in the background. It uses
 * the current user's id from the app config, or 0 when none is set. The first execute argument
 * goes into the request right after the article id. A status with error code 1 clears the input
 * and resets its hint. It then reloads the comments through LoadCommentsTask3 and passes the input
 * to the activity's delayed-text helper. Any other outcome leaves the screen as it was.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.StarChefCommentListActivity;

public class SendCommentTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
    final StarChefCommentListActivity activity;

    public SendCommentTask(StarChefCommentListActivity activity) {
        this.activity = activity;
    }
    public SendCommentTask(StarChefCommentListActivity activity, SendCommentTask unused) { this(activity); }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        String content = StarChefCommentListActivity.getCommentInput(activity).getText().toString().trim();
        int userId = 0;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getStarChefService()
                .submitChefArticleComment(content, userId, "小厨师", 0,
                        StarChefCommentListActivity.getFirstArticleId(activity), params[0], "", AppConfig.address);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.getErrorCode() == 1) {
                StarChefCommentListActivity.getCommentInput(activity).setText("");
                StarChefCommentListActivity.getCommentInput(activity).setHint("我想说两句：");
                new LoadCommentsTask3(activity).execute(
                        new Integer[]{StarChefCommentListActivity.getFirstArticleId(activity)});
                StarChefCommentListActivity.setTextDelayed(
                        StarChefCommentListActivity.getCommentInput(activity), "");
            }
        }
    }

}
