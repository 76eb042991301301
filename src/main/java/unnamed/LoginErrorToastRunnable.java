/*
 * Shows a short toast: the "contact customer service failed" text followed by the login error
 * message, using the application context reached through the callback's task.
 */
package unnamed;

import android.widget.Toast;

class LoginErrorToastRunnable implements Runnable {
	final HuanxinLoginCallback callback;
	private final String message;

	LoginErrorToastRunnable(HuanxinLoginCallback huanxinLoginCallback, String message) {
		super();
		this.callback = huanxinLoginCallback;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(callback.task.activity.getApplicationContext(),
				"联系客服失败" + message, Toast.LENGTH_SHORT).show();
	}
}
