/*
 * Records a share of the activity's menu through the menu service on a background thread. It sends
 * the user id, menu id, owner id, main image and configured address. When done, it closes the
 * activity's progress dialog whatever the outcome.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class SubmitMenuTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

        final MenuDetailsActivity activity;

        private SubmitMenuTask(final MenuDetailsActivity activity) {
                this.activity = activity;
    }

        public SubmitMenuTask(final MenuDetailsActivity activity, SubmitMenuTask other) {
                this(activity);
    }

        @Override
		protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
			// Zero stands for a user who is not logged in.
			int userId = 0;
            if (AppConfig.currentUser != null) {
                // 未登陆用户直接传userId为0
                userId = AppConfig.currentUser.getUserID();
            }

			MenuService service = ServiceFactory.getInstance().getMenuService();
			// The menu id is read from the activity, not from execute, and an empty string fills
			// the third parameter.
			com.cytavan.tastefashion.model.Status status = service.shareMenu(userId, MenuDetailsActivity.getMenuId(activity
            ), "", MenuDetailsActivity.getUserId(activity), AppUtils.convertImageUrl(MenuDetailsActivity.getMainImageUrl(activity)), AppConfig.address);
			return status;
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			super.onPostExecute(result);
            // Runs for success, failure and a null result alike, so the progress dialog is never
            // left open after the call returns.
            MenuDetailsActivity.getProgressDialog(activity).dismiss();
		}
	}
