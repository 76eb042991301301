/*
 * Loads four entries from getUnauthorizedChefs for the activity's rank page in the background. It
 * merges them into the rank list that the rank adapter shows. Page 1 replaces the list, later
 * pages append, and a null result changes nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.ui.activity.StarChefActivity;

public class LoadStarChefsFavAltTask extends AsyncTask<Integer, Integer, StarChefList> {
    final StarChefActivity activity;

    public LoadStarChefsFavAltTask(StarChefActivity activity) {
        this.activity = activity;
    }
    public LoadStarChefsFavAltTask(StarChefActivity activity, LoadStarChefsFavAltTask unused) { this(activity); }

    @Override
    protected StarChefList doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getStarChefService().getUnauthorizedChefs(4,
                StarChefActivity.getRankPage(activity));
    }

    @Override
    protected void onPostExecute(StarChefList starChefs) {
        super.onPostExecute(starChefs);
        if (starChefs != null) {
            if (starChefs.getChefList() != null) {
                if (StarChefActivity.getRankPage(activity) == 1) {
                    StarChefActivity.getRankList(activity).clear();
                }
                StarChefActivity.getRankList(activity).addAll(starChefs.getChefList());
                StarChefActivity.getRankAdapter(activity).setChefs(StarChefActivity.getRankList(activity));
            }
        }
        // Ends the refresh on both grids, not only the rank grid, and does so even when nothing
        // was loaded.
        StarChefActivity.getChefGrid(activity).onRefreshComplete();
        StarChefActivity.getRankGrid(activity).onRefreshComplete();
    }
}
