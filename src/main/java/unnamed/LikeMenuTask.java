/*
 * Sends a like for a menu through the menu service on a background thread. The call carries the
 * user id, menu id, menu owner, main image and the configured address. When it returns, it shows a
 * toast for success or the server's message for an error.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class LikeMenuTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

        final MenuDetailsActivity activity;

        private LikeMenuTask(final MenuDetailsActivity activity) {
            this.activity = activity;
    }

        public LikeMenuTask(final MenuDetailsActivity activity, LikeMenuTask other) {
            this(activity);
    }

		@Override
		protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
			// Zero is the user id sent when no one is logged in.
			int userId = 0;
			if (AppConfig.currentUser != null) {
                // 未登陆用户直接传userId为0
                userId = AppConfig.currentUser.getUserID();
            }

			MenuService service = ServiceFactory.getInstance().getMenuService();
			// The menu id comes from execute. The owner id and main image come from the activity,
			// with the image passed through AppUtils.convertImageUrl.
			com.cytavan.tastefashion.model.Status status = service.agreeMenu(userId,
					params[0], MenuDetailsActivity.getUserId(activity), AppUtils.convertImageUrl(MenuDetailsActivity.getMainImageUrl(activity)), AppConfig.address);
			return status;
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			super.onPostExecute(result);

			if (result != null) {
				// Code 1 shows a fixed success toast. Code -1 shows the status text from the
				// server. Other codes and a null status show nothing.
				if (result.getErrorCode() == 1) {
					ToastUtils.showToast(activity.getApplicationContext(), "赞成功~");
				} else if (result.getErrorCode() == -1) {
					ToastUtils.showToast(activity.getApplicationContext(),
							result.getStatus());
				}
			}
		}
}
