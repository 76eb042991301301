/*
 * Deletes one show on the server in the background and, on success, drops it from the fragment's
 * list. The id travels through fragment.pendingDeleteId, where -1 means no delete is pending.
 */
package unnamed;

import android.os.AsyncTask;

class DeleteShowTask2 extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status>{
	final ShowFragment fragment;

	DeleteShowTask2(ShowFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
		fragment.pendingDeleteId = params[0];
		// Passes the current user's ID; the delete button that leads here is shown only when a
		// user is logged in and owns the show.
		com.cytavan.tastefashion.model.Status status = ServiceFactory.getInstance().getShowService().deleteShow(params[0], AppConfig.currentUser.getUserID());
		return status;
	}

	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);
		// Error code 1 counts as success; the id is set back to -1 after the removal.
		if (result != null && result.getErrorCode()==1 && fragment.pendingDeleteId != -1) {
			fragment.removeShowById(fragment.pendingDeleteId);
			fragment.pendingDeleteId = -1;
		}
	}
}
