// Stand-in for the Easemob (Huanxin) chat SDK, which no registry serves: a local sign-in to the chat service, with no server behind it.
package com.easemob.chat;

import android.text.TextUtils;
import android.util.Log;

import com.easemob.EMCallBack;

/**
 * A login succeeds for any non-empty user name and password and is remembered as the current
 * chat user; the callback is called at once, on the caller's thread.
 */
public class EMChatManager {

	private static final String TAG = "EMChatManager";

	/** The SDK's error code for a refused login. */
	private static final int INVALID_PASSWORD_USERNAME = -1005;

	private static EMChatManager instance = new EMChatManager();

	private String currentUser;

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String userName, String password, EMCallBack callback) {
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
			Log.w(TAG, "login refused: empty user name or password");
			callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
			return;
		}
		currentUser = userName;
		Log.i(TAG, "logged in as " + userName);
		callback.onSuccess();
	}

	/** There are no stored conversations; this only checks that a user is logged in. */
	public void loadAllConversations() {
		if (currentUser == null) {
			throw new IllegalStateException("not logged in");
		}
		Log.i(TAG, "conversations of " + currentUser + " loaded (none stored)");
	}
}
