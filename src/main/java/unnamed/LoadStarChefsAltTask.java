/*
 * Loads four entries from getRecommendedAuthorizedChefs for the activity's recommend page in the
 * background. It merges them into the chef list shown by the chef adapter. Page 1 clears the list
 * first so the result replaces it, and any other page appends. A null result or null chef list
 * leaves the data unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.ui.activity.StarChefActivity;

public class LoadStarChefsAltTask extends AsyncTask<Integer, Integer, StarChefList> {
    final StarChefActivity activity;

    public LoadStarChefsAltTask(StarChefActivity activity) {
        this.activity = activity;
    }
    public LoadStarChefsAltTask(StarChefActivity activity, LoadStarChefsAltTask unused) { this(activity); }

    @Override
    protected StarChefList doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getStarChefService().getRecommendedAuthorizedChefs(4,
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
                // Passes the same list object back so the adapter redraws the merged rows.
                StarChefActivity.getChefAdapter(activity).setChefs(StarChefActivity.getChefList(activity));
            }
        }
        // Both grids are told to finish on every result, a null one included.
        StarChefActivity.getChefGrid(activity).onRefreshComplete();
        StarChefActivity.getRankGrid(activity).onRefreshComplete();
    }

}
