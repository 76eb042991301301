/*
 * Deletes a show in the background and, when the service returns error code 1, closes the detail
 * screen and hands the deleted show id back to the caller. The show id is the single execute
 * parameter.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class DeleteShowTask
  extends AsyncTask
{
  final ShowDetailsActivity activity;
  
  DeleteShowTask(ShowDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  protected com.cytavan.tastefashion.model.Status deleteShow(Integer... params)
  {
    // AppConfig.currentUser is read directly, so a logged-in user is expected.
    return ServiceFactory.getInstance().getShowService().deleteShow(params[0], AppConfig.currentUser.getUserID());
  }
  
  protected void onResult(com.cytavan.tastefashion.model.Status status)
  {
    super.onPostExecute(status);
    if ((status != null) && (status.getErrorCode() == 1))
    {
      Intent data = new Intent();
      data.putExtra("showID", ShowDetailsActivity.getShowId(this.activity));
      // The caller receives result code 4 with the "showID" extra; setResult has to run before
      // finish for the result to be delivered.
      this.activity.setResult(4, data);
      this.activity.finish();
      this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
  }
  
  @Override
  protected Object doInBackground(Object... params) {
	return deleteShow(java.util.Arrays.copyOf(params, params.length, Integer[].class));
  }
  
  @Override
  protected void onPostExecute(Object result) {
	onResult((com.cytavan.tastefashion.model.Status) result);
  }
}
