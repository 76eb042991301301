/*
 * Loads a menu's details for the id given to execute, on a background thread. On a non-null result
 * it passes them to MenuDetailsActivity.fillMenuInfo on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class LoadMenuInfoTask extends AsyncTask<Integer, Integer, MenuInfo> {
		final MenuDetailsActivity activity;

		private LoadMenuInfoTask(final MenuDetailsActivity activity) {
				this.activity = activity;
		}

		public LoadMenuInfoTask(final MenuDetailsActivity activity, LoadMenuInfoTask other) {
				this(activity);
		}

        @Override
		protected MenuInfo doInBackground(Integer... params) {
			MenuService service = ServiceFactory.getInstance().getMenuService();
			// Expects the menu id as the first execute argument.
			MenuInfo result = service.getMenuInfo(params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(MenuInfo result) {
			super.onPostExecute(result);
			// A null result leaves the screen as it was.
			if (result != null) {
				MenuDetailsActivity.fillMenuInfo(activity, result);
			} 
		}
	}
