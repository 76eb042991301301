/*
 * Looks up chat credentials for the activity's service user in the background. It then logs into
 * EMChatManager with that user name and password, passing a ChatLoginCallback that opens the chat
 * screen or reports the error. The String parameters are not read.
 */
package unnamed;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;
import com.cytavan.tastefashion.model.Huanxin;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class ChatLoginTask extends AsyncTask<String, Void, Huanxin> {

	final MerchandiseDetailsActivity activity;

	public ChatLoginTask(MerchandiseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Huanxin doInBackground(String... params) {
		return ServiceFactory.getInstance().getUserService()
				.getHuanxinInfo(MerchandiseDetailsActivity.getServiceUserId(activity));
	}

	@Override
	protected void onPostExecute(Huanxin huanxinAccount) {
		super.onPostExecute(huanxinAccount);
		// A null lookup result ends here with no login attempt, so no callback runs.
		if (huanxinAccount != null) {
			String hxUserName = huanxinAccount.getHxUserName();
			String hxPass = huanxinAccount.getHxPass();
			EMChatManager.getInstance().login(hxUserName, hxPass,
					new ChatLoginCallback(this));
		} 
	} 

}
