/*
 * Loads a page of a chef's shows for the status screen, merges it into the activity's status list,
 * then ends the pull-to-refresh state. The chef id is the single execute parameter, and the page
 * number comes from the activity.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ShowList;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;

public class LoadShowListTask extends AsyncTask {
	final ShowStatusActivity activity;

	private LoadShowListTask(ShowStatusActivity activity) {
		this.activity = activity;
	}

	public LoadShowListTask(ShowStatusActivity activity, LoadShowListTask unused) {
		this(activity);
	}

	protected ShowList loadShows(Integer[] objects) {
		return ServiceFactory.getInstance().getShowService().getShowListByChef(objects[0].intValue(), 8, ShowStatusActivity
				.getPage(this.activity));
	}

	protected void onResult(ShowList result) {
		super.onPostExecute(result);
		if ((result != null) && (result.getShowInfoList() != null)) {
			// Page 1 replaces the list and later pages append to it. For example, 8 loaded items
			// plus a page of 8 gives 16.
			if (ShowStatusActivity.getPage(this.activity) == 1)
				ShowStatusActivity.getStatuses(this.activity).clear();
			ShowStatusActivity.getStatuses(this.activity).addAll(
					result.getShowInfoList());
			ShowStatusActivity.getStatusAdapter(this.activity).setShows(
					ShowStatusActivity.getStatuses(this.activity));
		}
		// This runs even on a null reply, so the refresh indicator always stops.
		ShowStatusActivity.getRefreshList(this.activity).onRefreshComplete();
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return loadShows(java.util.Arrays.copyOf(objects, objects.length, Integer[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		onResult((ShowList) result);
	}
}
