/*
 * Deletes a draft menu for the current user on a background thread. If the service reports
 * success, it reloads the user's drafts with a MenuDraftLoadTask so the list reflects the
 * deletion.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;

public class DeleteDraftTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

        final MenuDraftActivity activity;

        DeleteDraftTask(final MenuDraftActivity activity){
                this.activity = activity;
    }

        @Override
		protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
			MenuService service = ServiceFactory.getInstance().getMenuService();
			// Requires AppConfig.currentUser to be set; the draft id is the first execute
			// argument.
			com.cytavan.tastefashion.model.Status status = service.deleteMenu(AppConfig.currentUser.getUserID(), params[0]);
			return status;
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			super.onPostExecute(result);

			if(result!=null){
				// Only error code 1 triggers the reload; any other code or a null status leaves
				// the list as it was.
				if(result.getErrorCode()==1){
					(new MenuDraftLoadTask(activity, null)).execute(AppConfig.currentUser.getUserID());
				}
			}
		}
}
