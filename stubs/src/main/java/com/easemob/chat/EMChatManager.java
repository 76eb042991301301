// Stand-in for the Easemob (Huanxin) chat SDK, which no registry serves: a local sign-in to the chat service, with no server behind it.
package com.easemob.chat;

import android.text.TextUtils;
import android.util.Log;

import com.easemob.EMCallBack;

/**
 * A login succeeds for any non-empty user name and password and is remembered as the current
 * chat user; the callback is called at once, on the caller's thread. Messages sent are kept in
 * memory, per peer, for this session.
 */
public class EMChatManager {

	private static final String TAG = "EMChatManager";

	/** The SDK's error code for a refused login. */
	private static final int INVALID_PASSWORD_USERNAME = -1005;

	/** The SDK's error code for a message that could not be sent. */
	private static final int MESSAGE_SEND_ERROR = -2001;

	private static EMChatManager instance = new EMChatManager();

	private String currentUser;

	/** The messages sent in this session, per peer. */
	private final java.util.Map<String, java.util.List<String>> conversations = new java.util.HashMap<String, java.util.List<String>>();

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	/**
	 * Nothing leaves the device here. The SDK checks the account with its server and reports
	 * later, on a worker thread.
	 */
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

	/** Conversations live only in this session; this only checks that a user is logged in. */
	public void loadAllConversations() {
		if (currentUser == null) {
			throw new IllegalStateException("not logged in");
		}
		Log.i(TAG, "conversations of " + currentUser + " loaded (" + conversations.size() + " in this session)");
	}

	/**
	 * Sends a text message to a peer: it is recorded in the conversation with that peer and the
	 * callback reports success at once, on the caller's thread. Without a logged-in user, an empty
	 * peer or an empty text the callback reports an error.
	 */
	public void sendMessage(String to, String text, EMCallBack callback) {
		if (currentUser == null || TextUtils.isEmpty(to) || TextUtils.isEmpty(text)) {
			callback.onError(MESSAGE_SEND_ERROR, currentUser == null ? "not logged in" : "empty receiver or message");
			return;
		}
		java.util.List<String> conversation = conversations.get(to);
		if (conversation == null) {
			conversations.put(to, conversation = new java.util.ArrayList<String>());
		}
		conversation.add(text);
		Log.i(TAG, currentUser + " -> " + to + ": " + text);
		callback.onSuccess();
	}
}
