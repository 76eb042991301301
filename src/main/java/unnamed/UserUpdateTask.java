/*
 * Sends a JSON user string to the profile upload service off the UI thread. When the returned
 * status has error code 1, it starts a UserFetchTask for AppConfig.currentUser's ID, so
 * MineFragment shows the saved data. Any other code, or a null status, does nothing.
 */
package unnamed;

import android.os.AsyncTask;

class UserUpdateTask extends AsyncTask<String, Integer, com.cytavan.tastefashion.model.Status> {
   final MineFragment mineFragment;

	   UserUpdateTask(final MineFragment minefragment) {
	      super();
	      mineFragment = minefragment;
	   }
	   @Override
		protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
		   com.cytavan.tastefashion.model.Status status = ServiceFactory.getInstance().getUserService().uploadPersonalInfo(params[0]);
		   return status;
		}
		
		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			super.onPostExecute(result);
			if(result != null && result.getErrorCode() == 1){
				UserFetchTask loadTask = new UserFetchTask(mineFragment);
		    // Needs AppConfig.currentUser to still be set when the upload returns.
		    loadTask.execute(AppConfig.currentUser.getUserID());
		   }
		}
}
