/*
 * Fetches the Easemob chat credentials for the order screen's user in the background, then logs in
 * with them on the UI thread. HuanxinLoginCallback handles the login outcome. The params passed to
 * execute are never read.
 */
package unnamed;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;
import com.cytavan.tastefashion.model.Huanxin;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

/**
 * HuanxinLoginTask 异步任务
 *
 */
public class HuanxinLoginTask extends
		AsyncTask<String, Void, Huanxin> {
	
	final OrderDetailActivity activity;


	public HuanxinLoginTask(final OrderDetailActivity activity) {
		this.activity = activity;

	}

	@Override
	protected Huanxin doInBackground(final String... params) {
		return fetchHuanxinAccount(params);
	}

	protected Huanxin fetchHuanxinAccount(final String... params) {
		// The user id comes from OrderDetailActivity.getUserId, not from the execute arguments.
		return ServiceFactory.getInstance().getUserService()
				.getHuanxinInfo(OrderDetailActivity.getUserId(activity));
	}

	@Override
	protected void onPostExecute(final Huanxin huanxin) {
		loginHuanxin(huanxin);
	}

	protected void loginHuanxin(final Huanxin huanxin) {
		super.onPostExecute(huanxin);
		// A null Huanxin means no credentials were returned. No login is attempted, and the
		// progress dialog is left as it is.
		if (huanxin != null) {
			final String hxUserName = huanxin.getHxUserName();
			final String hxPass = huanxin.getHxPass();
			/**** 登录成功之后跳转 */
			EMChatManager.getInstance().login(hxUserName, hxPass,
					new HuanxinLoginCallback(this));
		}
	}
}
