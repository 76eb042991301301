/*
 * Sends a like for the open show and updates the like counter on the detail screen from the reply.
 * The execute parameters are copied to an Integer array, but likeShow does not read them.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class LikeShowTask
  extends AsyncTask
{
  final ShowDetailsActivity activity;
  
  private LikeShowTask(ShowDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The second argument is ignored; this public constructor only delegates to the private one.
   */
  public LikeShowTask(ShowDetailsActivity activity, LikeShowTask unused)
  {
    this(activity);
  }
  
  protected com.cytavan.tastefashion.model.Status likeShow(Integer... params)
  {
	// Guests are sent as user id 0.
	int userId = AppConfig.currentUser != null ? AppConfig.currentUser.getUserID() : 0;
    return ServiceFactory.getInstance().getShowService().agreeShow(userId, ShowDetailsActivity.getShowId(this.activity),
    		ShowDetailsActivity.getOwnerId(this.activity), AppUtils.convertImageUrl(ShowDetailsActivity.getImageUrl(this.activity)), AppConfig.address);
  }
  
  protected void onResult(com.cytavan.tastefashion.model.Status result)
  {
    super.onPostExecute(result);
    if (result != null) {
      // Error code 1 raises the count and marks the show as liked, so 10 becomes 11. Any other
      // code lowers it, so 10 becomes 9, and leaves the liked flag unchanged. A null result
      // changes nothing.
      if (result.getErrorCode() == 1)
      {
        ShowDetailsActivity.setAgreeCount(this.activity, ShowDetailsActivity.getAgreeCount(this.activity) + 1);
        ShowDetailsActivity.getAgreeText(this.activity).setText("赞\r\n" + ShowDetailsActivity.getAgreeCount(this.activity));
        ShowDetailsActivity.setHasAgreed(this.activity, true);
      }
      else
      {
        ShowDetailsActivity.setAgreeCount(this.activity, ShowDetailsActivity.getAgreeCount(this.activity) - 1);
        ShowDetailsActivity.getAgreeText(this.activity).setText("赞\r\n" + ShowDetailsActivity.getAgreeCount(this.activity));
      }
    }
  }

@Override
protected Object doInBackground(Object... params) {
	return likeShow(java.util.Arrays.copyOf(params, params.length, Integer[].class));
}

@Override
protected void onPostExecute(Object result) {
	onResult((com.cytavan.tastefashion.model.Status)result);
}
}
