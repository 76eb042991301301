/*
 * Deletes a show comment in the background and, on success, lowers the detail screen's comment
 * count and removes the selected comment. Start it with the comment id as the only parameter;
 * doInBackground copies the Object varargs into an Integer array before deleteComment reads
 * params[0].
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class DeleteCommentTask2
  extends AsyncTask
{
  final ShowDetailsActivity activity;
  
  DeleteCommentTask2(ShowDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  protected com.cytavan.tastefashion.model.Status deleteComment(Integer... params)
  {
    // AppConfig.currentUser is read without a check, so a logged-in user is expected.
    return ServiceFactory.getInstance().getShowService().deleteShowReview(AppConfig.currentUser.getUserID(), ShowDetailsActivity.getShowId(this.activity), params[0].intValue());
  }
  
  protected void onResult(com.cytavan.tastefashion.model.Status status)
  {
    super.onPostExecute(status);
    // The screen changes only for error code 1 with a selected comment id other than -1. For
    // example, a count of 5 becomes 4 and the label is redrawn with 4.
    if ((status != null) && (status.getErrorCode() == 1) && (ShowDetailsActivity.getSelectedCommentId(this.activity) != -1))
    {
      ShowDetailsActivity.setCommentCount(this.activity, ShowDetailsActivity.getCommentCount(this.activity) - 1);
      ShowDetailsActivity.getCommentCountText(this.activity).setText("评论\r\n" + ShowDetailsActivity.getCommentCount(this.activity));
      ShowDetailsActivity.removeSelectedCommentOf(this.activity);
    }
  }
  
  @Override
  protected Object doInBackground(Object... params) {
	return deleteComment(java.util.Arrays.copyOf(params, params.length, Integer[].class));
  }
  
  @Override
  protected void onPostExecute(Object result) {
	onResult((com.cytavan.tastefashion.model.Status) result);
  }
}
