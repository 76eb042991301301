/*
 * Sends an agreeChef request for one id on a background thread and shows the server's reply text
 * as a toast on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class ChefActionTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status>{
    final ChefDetailActivity activity;
    
    private ChefActionTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public ChefActionTask(ChefDetailActivity activity, ChefActionTask unused) {
        this(activity);
    }
    
	protected com.cytavan.tastefashion.model.Status request(Integer... params) {
		// uid stays 0 when no user is logged in, so the request is still sent, with 0 as the user
		// id.
		int uid = 0;
    	if (AppConfig.currentUser != null) {
    		uid = AppConfig.currentUser.getUserID();
    	}
    	ServiceFactory client = ServiceFactory.getInstance();
        // params[0] is the target id; the last argument is the constant 0.
        com.cytavan.tastefashion.model.Status status = client.getStarChefService().agreeChef(uid, params[0], 0);
        return status;
	}
	
	
	protected void handleResult(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);
		// A null result shows nothing. For any non-null result both branches toast
		// result.getStatus(), so the error code only picks the branch.
		if (result != null) {
			if (result.getErrorCode() == 1) {
				// success
			    ToastUtils.showToast(activity.getApplicationContext(), result.getStatus());
			} else {
				//failed
			    ToastUtils.showToast(activity.getApplicationContext(), result.getStatus());
			}
		}
	}

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status s) {
        handleResult(s);
    }
}
