/*
 * Receives the outcome of the Easemob chat login started by HuanxinLoginTask. On success it
 * dismisses the order screen's progress dialog, opens the chat screen and loads stored
 * conversations. On error it shows a toast with the error message.
 */
package unnamed;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.cytavan.huanxin.activity.ChatActivity;
import com.cytavan.tastefashion.R;

class HuanxinLoginCallback implements EMCallBack {
	
	final HuanxinLoginTask task;
	
	HuanxinLoginCallback(HuanxinLoginTask huanxinLoginTask) {
		this.task = huanxinLoginTask;
	}

	@Override
	public void onSuccess() {
		task.activity.progressDialog.dismiss();
		final Intent intent = new Intent(task.activity,
				ChatActivity.class);
		task.activity.startActivity(intent);
		task.activity.overridePendingTransition(R.anim.in_from_right,
				R.anim.out_of_left);

		/**** ease的异常捕获 */
		try {
			// Exceptions from loading conversations are caught and printed, so they do not escape
			// after the chat screen has already been started.
			EMChatManager.getInstance().loadAllConversations();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onProgress(final int progress, final String status) {

	}

	@Override
	public void onError(final int code, final String message) {
		// The toast is posted with runOnUiThread, so it appears on the UI thread whichever thread
		// delivers the error.
		task.activity.runOnUiThread(new LoginErrorToastRunnable(this, message));
	}
	
}
