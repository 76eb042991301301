/*
 * Fetches the open show's comments in the background and replaces the detail screen's comments
 * with them. It then hands the list to the comment adapter so the list view redraws.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class LoadCommentsTask2
  extends AsyncTask
{
  final ShowDetailsActivity activity;
  
  private LoadCommentsTask2(ShowDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public LoadCommentsTask2(ShowDetailsActivity activity, LoadCommentsTask2 unused)
  {
    this(activity);
  }
  
  protected ShowCommentList loadComments(Integer... params)
  {
	// Guests query with user id 0.
	int userId = AppConfig.currentUser != null ? AppConfig.currentUser.getUserID() : 0;
    return 
      ServiceFactory.getInstance().getShowService().getShowComments(ShowDetailsActivity.getShowId(this.activity), userId);
  }
  
  protected void onResult(ShowCommentList result)
  {
    super.onPostExecute(result);
    if ((result != null) && (result.getCommentList() != null))
    {
      // Clearing and refilling in place keeps the activity's list object the same. A null result
      // or a null comment list keeps the old comments.
      ShowDetailsActivity.getComments(this.activity).clear();
      ShowDetailsActivity.getComments(this.activity).addAll(result.getCommentList());
      ShowDetailsActivity.getCommentAdapter(this.activity).setComments(ShowDetailsActivity.getComments(this.activity));
    }
  }

@Override
protected Object doInBackground(Object... params) {
	return loadComments(java.util.Arrays.copyOf(params, params.length, Integer[].class));
}

@Override
protected void onPostExecute(Object result) {
	onResult((ShowCommentList)result);
}
}
