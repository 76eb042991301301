/*
 * Deletes one comment of the current menu through the menu service on a background thread. On
 * success it removes the selected comment from the activity's list and clears the selection.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class DeleteCommentTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

            final MenuDetailsActivity activity;

            DeleteCommentTask(final MenuDetailsActivity activity){
                this.activity = activity;
        }

		@Override
		protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
			MenuService service = ServiceFactory.getInstance().getMenuService();
			// Needs a logged-in user, since currentUser is dereferenced directly. The comment id
			// comes from execute, and the menu id from the activity.
			com.cytavan.tastefashion.model.Status status = service.deleteMenuComment(AppConfig.currentUser.getUserID(), MenuDetailsActivity.getMenuId(activity), params[0]);
			return status;
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			super.onPostExecute(result);

			if(result!=null){
				// An error code of 1 counts as success. A selected id of -1 means nothing is
				// selected, so nothing is removed. After removal, the selection is reset to -1 so
				// a later result cannot remove a second comment.
				if(result.getErrorCode()==1){
					// 删除评论成功，移除列表中被删除的评论
					if(MenuDetailsActivity.getSelectedCommentId(activity)!=-1){
						MenuDetailsActivity.removeComment(activity, MenuDetailsActivity.getSelectedCommentId(activity));
                        MenuDetailsActivity.setSelectedCommentId(activity, -1);
					}
				}
			}
		}
}
