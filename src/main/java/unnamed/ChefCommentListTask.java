/*
 * Loads the comments for one article on a background thread, then replaces ChefDetailActivity's
 * comment list and refreshes its adapter. It also toggles the first-comment prompt and writes the
 * comment count into the header view. CommentPostTask starts it again after a successful post,
 * with the first article id as params[0].
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class ChefCommentListTask extends AsyncTask<Integer, Void, ShowCommentList>{
    final ChefDetailActivity activity;

    private ChefCommentListTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public ChefCommentListTask(ChefDetailActivity activity, ChefCommentListTask unused) {
        this(activity);
    }
    
        
    protected ShowCommentList requestCommentList(Integer... params) {
         int uid = 0;
         if (AppConfig.currentUser != null) {
            uid = AppConfig.currentUser.getUserID();
         }
         ServiceFactory client = ServiceFactory.getInstance();
         // params[0] is the article id. The values 3 and 1 are sent as given to getChefArticleComments.
         ShowCommentList showCommentList = client.getStarChefService().getChefArticleComments(uid, params[0], 3, 1);
         return showCommentList;
    }
        
    protected void showCommentList(ShowCommentList s) {
        super.onPostExecute(s);
        // A null reply or null list leaves every view untouched. An empty but non-null list still
        // runs the update and shows the prompt.
        if (s!= null && s.getCommentList() != null) {
            ChefDetailActivity.getCommentList(activity).clear();
            ChefDetailActivity.getCommentList(activity).addAll(s.getCommentList());
            ChefDetailActivity.getCommentAdapter(activity).setComments(ChefDetailActivity.getCommentList(activity));
            // With 0 comments the first-comment layout becomes VISIBLE; with one or more it
            // becomes GONE, so it never appears beside a filled list.
            if (ChefDetailActivity.getCommentList(activity).size() == 0) {
            	activity.findViewById(R.id.layoutFirstComment).setVisibility(View.VISIBLE);
            } else {
            	activity.findViewById(R.id.layoutFirstComment).setVisibility(View.GONE);
            }
            // The header is the fixed text followed by the list size in full-width brackets; for
            // example, 3 comments make it end in "（3）". The size is taken after the replace, so it
            // is the number this request returned.
            String title = "一起吐槽（" + ChefDetailActivity.getCommentList(activity).size() + "）";
            ChefDetailActivity.getCommentCountView(activity).setText(title);
        }
    }

    @Override
    protected ShowCommentList doInBackground(Integer... params) {
        return requestCommentList(params);
    }

    @Override
    protected void onPostExecute(ShowCommentList s) {
        showCommentList(s);
    }
}
