/*
 * Uploads a comment for the activity's menu on a background thread, using the trimmed input text
 * and the value given to execute. On success it shows a toast, starts a LoadCommentsTask to
 * refresh the list and resets the activity's comment id to 0.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class PostCommentTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

        final MenuDetailsActivity activity;

        private PostCommentTask(final MenuDetailsActivity activity) {
            this.activity = activity;
    }

        public PostCommentTask(final MenuDetailsActivity activity, PostCommentTask other) {
            this(activity);
    }

		@Override
		protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {

			MenuService service = ServiceFactory.getInstance().getMenuService();
			// The input text is trimmed, then passed through AppUtils.convertText. The first
			// execute argument is sent as the last service parameter, so execute needs at least
			// one value.
			com.cytavan.tastefashion.model.Status status = service.uploadMenuCommentInfo(
					MenuDetailsActivity.getMenuId(activity), AppUtils.convertText(MenuDetailsActivity.getCommentInput(activity).getText()
							.toString().trim()), params[0]);

			return status;
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {

			super.onPostExecute(result);

			// A null status or any code other than 1 leaves the list and the comment id as they
			// were.
			if (result != null && result.getErrorCode() == 1) {
				ToastUtils.showToast(activity.getApplicationContext(),
						"评论成功~");

				// 刷新评论列表
				(new LoadCommentsTask(activity, null)).execute(new Integer[0]);
                // Resetting to 0 follows the successful post, so a later comment starts from the
                // cleared state.
                MenuDetailsActivity.setCommentId(activity, 0);
			}

		}
	}
