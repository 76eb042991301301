/*
 * Sends a shareChef request for one id on a background thread and, when it finishes, closes
 * ChefDetailActivity's loading dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

public class DismissProgressTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status>{
    final ChefDetailActivity activity;
    
    private DismissProgressTask(ChefDetailActivity activity) {
        this.activity = activity;
    }

    public DismissProgressTask(ChefDetailActivity activity, DismissProgressTask unused) {
        this(activity);
    }
    
	protected com.cytavan.tastefashion.model.Status requestSubmit(Integer... params) {
	    com.cytavan.tastefashion.model.Status status = null;
		int uid = 0;
	    if (AppConfig.currentUser != null) {
	    	uid = AppConfig.currentUser.getUserID();
	    }
    	ServiceFactory client = ServiceFactory.getInstance();
    	// params[0] is the id being shared; the user id is 0 when no one is logged in.
    	status = client.getStarChefService().shareChef(uid, params[0], AppConfig.address);  
        return status;
	}
	
	/**
	 * The returned Status is never examined, so the dialog is dismissed on success, failure and
	 * null alike.
	 */
	protected void dismissProgress(com.cytavan.tastefashion.model.Status s) {
		ChefDetailActivity.getLoadingDialog(activity).dismiss();
		super.onPostExecute(s);
	}

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        return requestSubmit(params);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status s) {
    	dismissProgress(s);
    }
}
