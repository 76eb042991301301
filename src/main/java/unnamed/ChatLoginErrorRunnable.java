/*
 * Shows a short toast made of a fixed prefix plus the chat login error message; ChatLoginCallback
 * posts it through runOnUiThread.
 */
package unnamed;

import android.widget.Toast;

class ChatLoginErrorRunnable implements Runnable {

	private final String message;
	final ChatLoginCallback callback;

	ChatLoginErrorRunnable(ChatLoginCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(callback.loginTask.activity.getApplicationContext(),
				"联系客服失败" + message, Toast.LENGTH_SHORT).show();
	}
}
