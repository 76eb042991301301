/*
 * Fetches one page of comments for an article in the background and merges it into the activity's
 * comment list. The article id is the first execute argument and the page number comes from the
 * activity. The user id comes from the app config, or is 0 when no user is set. Page 1 replaces
 * the list, and later pages append to it.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.ui.activity.StarChefCommentListActivity;

public class LoadCommentsTask3 extends AsyncTask<Integer, Integer, ShowCommentList> {
    final StarChefCommentListActivity activity;

    public LoadCommentsTask3(StarChefCommentListActivity activity) {
        this.activity = activity;
    }
    public LoadCommentsTask3(StarChefCommentListActivity activity, LoadCommentsTask3 unused) { this(activity); }

    @Override
    protected ShowCommentList doInBackground(Integer... params) {
        int uid = 0;
        if (AppConfig.currentUser != null) {
            uid = AppConfig.currentUser.getUserID();
        }
        // Requests 8 comments per page.
        return ServiceFactory.getInstance().getStarChefService().getChefArticleComments(
                uid, params[0], 8,
                StarChefCommentListActivity.getPage(activity));
    }

    @Override
    protected void onPostExecute(ShowCommentList comments) {
        super.onPostExecute(comments);
        // A null result leaves the list unchanged, but the pull-to-refresh view is still told to
        // finish below.
        if (comments != null && comments.getCommentList() != null) {
            if (StarChefCommentListActivity.getPage(activity) == 1) {
                StarChefCommentListActivity.getComments(activity).clear();
            }
            StarChefCommentListActivity.getComments(activity).addAll(comments.getCommentList());
            // Trailing placeholder entry that the adapter hides
            StarChefCommentListActivity.getComments(activity).add(null);
            StarChefCommentListActivity.getCommentAdapter(activity)
                    .setComments(StarChefCommentListActivity.getComments(activity));
        }
        StarChefCommentListActivity.getCommentList(activity).onRefreshComplete();
    }
}
