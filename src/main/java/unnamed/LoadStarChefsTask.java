/*
 * Loads four entries from getRecommendedSkillfulGuys for the activity's recommend page in the
 * background. It merges them into the chef list shown by the chef adapter. Page 1 clears the list
 * first, and any other page appends, so repeated loads build up the grid. A null result or null
 * chef list leaves the data as it was.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.ui.activity.StarChefActivity;

public class LoadStarChefsTask extends AsyncTask<Integer, Integer, StarChefList> {
    final StarChefActivity activity;

    public LoadStarChefsTask(StarChefActivity activity) {
        this.activity = activity;
    }
    public LoadStarChefsTask(StarChefActivity activity, LoadStarChefsTask unused) { this(activity); }

    @Override
    protected StarChefList doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getStarChefService().getRecommendedSkillfulGuys(4,
                StarChefActivity.getRecommendPage(activity));
    }

    @Override
    protected void onPostExecute(StarChefList starChefs) {
        super.onPostExecute(starChefs);
        if (starChefs != null) {
            if (starChefs.getChefList() != null) {
                if (StarChefActivity.getRecommendPage(activity) == 1) {
                    StarChefActivity.getChefList(activity).clear();
                }
                StarChefActivity.getChefList(activity).addAll(starChefs.getChefList());
                // Re-sets the same list so the adapter redraws the merged rows.
                StarChefActivity.getChefAdapter(activity).setChefs(StarChefActivity.getChefList(activity));
            }
        }
        // Both grids are told to finish on every result, a null one included.
        StarChefActivity.getChefGrid(activity).onRefreshComplete();
        StarChefActivity.getRankGrid(activity).onRefreshComplete();
    }
}
