/*
 * Receives the outcome of the chat login started by ChatLoginTask. On success it opens
 * ChatActivity with a slide transition and loads stored conversations. On error it posts
 * ChatLoginErrorRunnable to the UI thread to show a toast. Both paths dismiss the activity's
 * progress dialog.
 */
package unnamed;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.cytavan.huanxin.activity.ChatActivity;
import com.cytavan.tastefashion.R;

class ChatLoginCallback implements EMCallBack {

	final ChatLoginTask loginTask;

	ChatLoginCallback(ChatLoginTask loginTask) {
		this.loginTask = loginTask;
	}

	@Override
	public void onError(int arg0, final String message) {
		loginTask.activity
				.runOnUiThread(new ChatLoginErrorRunnable(this, message));
		loginTask.activity.progressDialog.dismiss();
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onSuccess() {
		Intent intent = new Intent(loginTask.activity, ChatActivity.class);
		loginTask.activity.startActivity(intent);
		loginTask.activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
		// Dismisses the progress dialog; onError dismisses it as well.
		loginTask.activity.progressDialog.dismiss();
		try {
			// A failure here is only printed; the chat screen has already been started above.
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
