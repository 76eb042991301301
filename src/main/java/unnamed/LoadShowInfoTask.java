/*
 * Loads one show's details by id in the background and hands them to the detail screen to bind;
 * the show id is the single execute parameter.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class LoadShowInfoTask
  extends AsyncTask
{
  final ShowDetailsActivity activity;
  
  private LoadShowInfoTask(ShowDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The second argument is unused; this constructor delegates to the private one.
   */
  public LoadShowInfoTask(ShowDetailsActivity activity, LoadShowInfoTask unused)
  {
    this(activity);
  }
  
  protected Showinfo loadShowInfo(Integer... params)
  {
    return ServiceFactory.getInstance().getShowService().getShowInfo(params[0].intValue());
  }
  
  protected void onResult(Showinfo result)
  {
    super.onPostExecute(result);
    // A null reply binds nothing and leaves the screen as it is.
    if (result != null) {
      ShowDetailsActivity.bindShowInfoFor(this.activity, result);
    }
  }

@Override
protected Object doInBackground(Object... params) {
	return loadShowInfo(java.util.Arrays.copyOf(params, params.length, Integer[].class));
}

@Override
protected void onPostExecute(Object result) {
	onResult((Showinfo) result);
}
}
