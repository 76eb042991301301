package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.cytavan.tastefashion.model.NotificationList;
import com.cytavan.tastefashion.ui.activity.MainActivity;

class UnreadCountTask2 extends AsyncTask<Integer, Integer, NotificationList> {
   final MineFragment mineFragment;

	   UnreadCountTask2(final MineFragment minefragment) {
	      super();
	      mineFragment = minefragment;
	   }
	@Override
	protected NotificationList doInBackground(Integer... params) {
		int id;
		if(AppConfig.currentUser != null){
			id = AppConfig.currentUser.getUserID();
		}else{
			id =0;
		}
		NotificationList noti = ServiceFactory.getInstance().getUserService().getNewNotificationCount(id, 5, AppConfig.address);
		return noti;
	}
	
	@Override
	protected void onPostExecute(NotificationList result) {
		super.onPostExecute(result);
		// MainActivity asks before the Mine page is made; the tab asks again when it is shown.
		if(result != null && mineFragment.unreadView != null){
			if (result.getUnreadCount() > 0) {
			  mineFragment.unreadView.setText(result.getUnreadCount() + "");
			  mineFragment.unreadView.setVisibility(View.VISIBLE);
				((MainActivity) mineFragment.getActivity()).setRedDotVisible(true);
			} else {
			  mineFragment.unreadView.setVisibility(View.GONE);		    
			  ((MainActivity) mineFragment.getActivity()).setRedDotVisible(false);
			}
	}
   }
}
