/*
 * Sends a menu id to the menu service's favoriteMenu call on a background thread. When the call
 * returns, it shows the returned status text as a toast on the activity's application context.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class CancelLikeMenuTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

    final MenuDetailsActivity activity;

	private CancelLikeMenuTask(final MenuDetailsActivity activity) {
        this.activity = activity;
    }

	public CancelLikeMenuTask(final MenuDetailsActivity activity, CancelLikeMenuTask other) {
        this(activity);
    }

		@Override
		protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {

			MenuService service = ServiceFactory.getInstance().getMenuService();
			// The id must be passed to execute; calling execute with no arguments fails here with
			// an out-of-bounds error on the worker thread.
			com.cytavan.tastefashion.model.Status status = service.favoriteMenu(params[0]);
			return status;
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			super.onPostExecute(result);

			// A null status means nothing came back, and then no toast is shown.
			if (result != null) {
				ToastUtils.showToast(activity.getApplicationContext(),
						result.getStatus());
			}
		}
	}
