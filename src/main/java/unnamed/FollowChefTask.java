/*
 * Marks a chef as followed through the star-chef service, then reloads the active tab's list from
 * page 1 so the follow states redraw. The chef's user id is the single execute parameter, and a
 * logged-in user is expected.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.StarChefActivity;

public class FollowChefTask
  extends AsyncTask
{
  final StarChefActivity activity;
  
  FollowChefTask(StarChefActivity activity)
  {
    this.activity = activity;
  }
  
  protected com.cytavan.tastefashion.model.Status followChef(Integer... params)
  {
    // The third argument is passed as 0 on every call.
    return ServiceFactory.getInstance().getStarChefService().favoriteChef(AppConfig.currentUser.getUserID(), params[0].intValue(), 0);
  }
  
  // Reloads the list of whichever tab is selected
  protected void onResult(com.cytavan.tastefashion.model.Status status)
  {
    super.onPostExecute(status);
    // Any non-null status triggers a reload, whatever its error code; a null status leaves the
    // lists as they are.
    if (status != null)
    {
      if (StarChefActivity.getRecommendRadio(this.activity).isChecked())
      {
        // The page is reset to 1 before the task starts so the reload begins from the first page;
        // the Alt task variant is used when the activity reports isChef.
        StarChefActivity.setRecommendPage(this.activity, 1);
        if (StarChefActivity.isChef(this.activity)) {
          new LoadStarChefsAltTask(this.activity, null).execute(new Integer[0]);
        } else {
          new LoadStarChefsTask(this.activity, null).execute(new Integer[0]);
        }
      }
      if (StarChefActivity.getRankRadio(this.activity).isChecked())
      {
        StarChefActivity.setRankPage(this.activity, 1);
        if (StarChefActivity.isChef(this.activity)) {
          new LoadStarChefsFavAltTask(this.activity, null).execute(new Integer[0]);
        } else {
          new LoadStarChefsFavTask(this.activity, null).execute(new Integer[0]);
        }
      }
    }
  }

@Override
protected Object doInBackground(Object... parameter) {
	return followChef((Integer[]) parameter);
}

@Override
protected void onPostExecute(Object result) {
	onResult((com.cytavan.tastefashion.model.Status) result);
}
}
