/*
 * Fetches the user whose ID is the first argument passed to execute, off the UI thread, then binds
 * it into MineFragment on the UI thread. A null result leaves the screen and AppConfig.currentUser
 * unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.User;

class UserFetchTask extends AsyncTask<Integer, Integer, User> {
   final MineFragment mineFragment;

	   UserFetchTask(final MineFragment minefragment) {
	      super();
	      mineFragment = minefragment;
	   }
	   @Override
		protected User doInBackground(Integer... params) {
		   User user = ServiceFactory.getInstance().getUserService().getUserInfo(params[0]);
		   return user;
		}
		
		@Override
		protected void onPostExecute(User result) {
			super.onPostExecute(result);
			if(result != null){
				mineFragment.bindUser(result);
		   }
		}
}
