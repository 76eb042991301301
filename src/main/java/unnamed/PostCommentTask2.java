/*
 * Submits the text in the detail screen's comment box as a comment on the open show. On error code
 * 1 it hides the comment bar, clears and unfocuses the input, raises the comment count and reloads
 * the comment list. Any other code only shows a failure toast, and a null status does nothing. The
 * single execute parameter is forwarded as the third service argument.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class PostCommentTask2 extends AsyncTask  {
  final ShowDetailsActivity activity;
  
  private PostCommentTask2(ShowDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public PostCommentTask2(ShowDetailsActivity activity, PostCommentTask2 unused)
  {
    this(activity);
  }
  
  protected com.cytavan.tastefashion.model.Status postComment(Integer... params)
  {
	// Guests post as user id 0.
	int userId = AppConfig.currentUser != null ? AppConfig.currentUser.getUserID() : 0;
    // The input is trimmed before AppUtils.convertText runs on it, so leading and trailing spaces
    // are never sent.
    return ServiceFactory.getInstance().getShowService().submitShowComment(AppUtils.convertText(ShowDetailsActivity.getCommentInput(this.activity).getText().toString().trim()),
    		ShowDetailsActivity.getShowId(this.activity), params[0].intValue(), userId, 
    		ShowDetailsActivity.getOwnerId(this.activity), AppUtils.convertImageUrl(ShowDetailsActivity.getImageUrl(this.activity)), AppConfig.address);
  }
  
  protected void onResult(com.cytavan.tastefashion.model.Status status)
  {
    super.onPostExecute(status);
    if (status != null)
    {
      if (status.getErrorCode() == 1)
      {
        this.activity.findViewById(R.id.linear_comment).setVisibility(View.GONE);
        ToastUtils.showToast(this.activity.getApplicationContext(), "评论成功~");
        ShowDetailsActivity.getCommentInput(this.activity).setText("");
        ShowDetailsActivity.getCommentInput(this.activity).setFocusable(false);
        ShowDetailsActivity.getCommentInput(this.activity).setFocusableInTouchMode(false);
        ShowDetailsActivity.showKeyboardDelayed(ShowDetailsActivity.getCommentInput(this.activity), "");
        // For example, a count of 3 becomes 4 before the label is redrawn.
        ShowDetailsActivity.setCommentCount(this.activity, ShowDetailsActivity.getCommentCount(this.activity) + 1);
        ShowDetailsActivity.getCommentCountText(this.activity).setText("评论\r\n" + ShowDetailsActivity.getCommentCount(this.activity));
        
        // The new comment is not added locally; it appears only after this reload fetches the list
        // from the server.
        new LoadCommentsTask2(this.activity, null).execute(new Integer[0]);
      }
      else
      {
        ToastUtils.showToast(this.activity.getApplicationContext(), "评论失败~");
      }
    }
  }

@Override
protected Object doInBackground(Object... params) {
	return postComment(java.util.Arrays.copyOf(params, params.length, Integer[].class));
}

@Override
protected void onPostExecute(Object result) {
	onResult((com.cytavan.tastefashion.model.Status) result);
}
}
