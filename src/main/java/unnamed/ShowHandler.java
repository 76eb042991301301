/*
 * Handler bound to the looper of the thread that creates it; it adds nothing to message handling
 * and serves only to run posted tasks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ShowHandler extends Handler {
	final ShowFragment fragment;

	ShowHandler(ShowFragment fragment) {
		this.fragment = fragment;

	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
