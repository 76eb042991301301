/*
 * Loads four entries from getSortedSkillfulGuys for the activity's rank page in the background. It
 * merges them into the rank list that the rank adapter then shows. When the rank page is 1, the
 * old entries are cleared so the new page replaces them. Other page numbers append, and a null
 * result or null chef list leaves the list untouched.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.ui.activity.StarChefActivity;

public class LoadStarChefsFavTask extends AsyncTask<Integer, Integer, StarChefList> {
    final StarChefActivity activity;

    public LoadStarChefsFavTask(StarChefActivity activity) {
        this.activity = activity;
    }
    public LoadStarChefsFavTask(StarChefActivity activity, LoadStarChefsFavTask unused) { this(activity); }

    @Override
    protected StarChefList doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getStarChefService().getSortedSkillfulGuys(4,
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
                // Hands the same list back to the adapter, which redraws from it.
                StarChefActivity.getRankAdapter(activity).setChefs(StarChefActivity.getRankList(activity));
            }
        }
        // Both grids are told to finish on every result, a null one included.
        StarChefActivity.getChefGrid(activity).onRefreshComplete();
        StarChefActivity.getRankGrid(activity).onRefreshComplete();
    }
}
