// Stand-in for ShareSDK (Mob), which no registry serves: a sign-in / share platform whose account is a local one made on this device.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * No third-party server is reached. Authorizing signs in the device's local account for the
 * platform (made on the first sign-in; removeAccount ends the authorization, the account and its
 * id stay); showUser reports it through the listener's onComplete.
 * share writes the shared content to the log and reports it done. Listeners are called on the
 * caller's thread.
 */
public class Platform {

	private static final String TAG = "ShareSDK";

	/** The action codes the listener receives. */
	private static final int ACTION_USER_INFOR = 8;
	private static final int ACTION_SHARE = 9;

	private final String name;
	private final String avatarKey;
	private final PlatformDb db;
	private PlatformActionListener listener;
	private boolean ssoDisabled;

	/**
	 * @param name the platform's name, e.g. "Wechat", "QQ", "SinaWeibo"
	 * @param avatarKey the key under which the platform's user info carries the avatar URL
	 */
	protected Platform(Context context, String name, String avatarKey) {
		this.name = name;
		this.avatarKey = avatarKey;
		this.db = new PlatformDb(context, name);
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	/** True once an account has been authorized and not removed. */
	public boolean isValid() {
		return db.getUserId() != null;
	}

	public void removeAccount() {
		db.clear();
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Whether to skip the platform's own app (single sign-on); the local stand-in has none. */
	public void SSOSetting(boolean disable) {
		ssoDisabled = disable;
	}

	/**
	 * Reports the user's info: the signed-in account when account is null, authorizing one first
	 * if needed.
	 */
	public void showUser(String account) {
		if (!ShareSDK.isStarted()) {
			if (listener != null) {
				listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("ShareSDK.initSDK was not called"));
			}
			return;
		}
		if (!isValid()) {
			String userId = db.getAccountId() != null ? db.getAccountId() : UUID.randomUUID().toString().replace("-", "");
			db.save(userId, name + "_" + userId.substring(0, 8));
			Log.i(TAG, name + " authorized locally (sso disabled: " + ssoDisabled + ")");
		}
		HashMap<String, Object> info = new HashMap<String, Object>();
		// Only the id follows account; the real showUser fetches that user's whole profile.
		info.put("id", account == null ? db.getUserId() : account);
		info.put("nickname", db.getUserName());
		// Always empty here; the real platform puts the user's avatar URL under this key.
		info.put(avatarKey, "");
		if (listener != null) {
			listener.onComplete(this, ACTION_USER_INFOR, info);
		}
	}

	/** Writes the shared content to the log, then reports the share as done. */
	public void share(ShareParams params) {
		// Only logs the content; the real share sends it to the platform.
		Log.i(TAG, "share to " + name + ": " + params.values);
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/** What a share carries. */
	public static class ShareParams {

		final Map<String, Object> values = new LinkedHashMap<String, Object>();

		public void setTitle(String title) {
			values.put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			values.put("titleUrl", titleUrl);
		}

		public void setText(String text) {
			values.put("text", text);
		}

		public void setImagePath(String imagePath) {
			values.put("imagePath", imagePath);
		}

		public void setImageUrl(String imageUrl) {
			values.put("imageUrl", imageUrl);
		}

		public void setUrl(String url) {
			values.put("url", url);
		}

		public void setSite(String site) {
			values.put("site", site);
		}

		public void setSiteUrl(String siteUrl) {
			values.put("siteUrl", siteUrl);
		}
	}
}
