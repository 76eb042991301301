/*
 * Posts the text in the comment box as a comment on the chef's first article, on a background
 * thread. On success it clears the box, starts ChefCommentListTask to reload the comments and
 * resets the reply id to 0.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class CommentPostTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status>{
    final ChefDetailActivity activity;
    
    private CommentPostTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public CommentPostTask(ChefDetailActivity activity, CommentPostTask unused) {
        this(activity);
    }
    
    
    protected com.cytavan.tastefashion.model.Status requestPostComment(Integer... params) {
        // The box text is read inside doInBackground and trimmed before sending.
        String content = ChefDetailActivity.getCommentInput(activity).getText().toString().trim();
        int uid = 0;
        if (AppConfig.currentUser != null) {
        	uid = AppConfig.currentUser.getUserID();
        }
        ServiceFactory client = ServiceFactory.getInstance();
        // params[0] is sent right after the first article id. The user-name argument is a fixed
        // string, and the empty string and AppConfig.address are passed as given.
        com.cytavan.tastefashion.model.Status status = client.getStarChefService().submitChefArticleComment(content, uid, "猪二哥", 0, 
        		ChefDetailActivity.getFirstArticleId(activity), params[0], "", AppConfig.address);
        return status;
    }
    
   
    protected void handlePostResult(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        // A null result or any error code other than 1 leaves the box text and the reply id
        // unchanged, so the typed text stays for another try.
        if (result != null) {
            if (result.getErrorCode() == 1) {
                //success
            	ChefDetailActivity.getCommentInput(activity).setText("");
                //update comment list
                new ChefCommentListTask(activity, null).execute(ChefDetailActivity.getFirstArticleId(activity));
                // The reply id is cleared only after a successful post.
                ChefDetailActivity.setReplyId(activity, 0);
            }
        }
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return requestPostComment(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status s) {
        handlePostResult(s);
    }
}
