// Stand-in for ShareSDK (Mob), which no registry serves: the signed-in account of one platform, kept in the app's preferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {

	private final SharedPreferences preferences;

	PlatformDb(Context context, String platformName) {
		preferences = context.getSharedPreferences("ShareSDK_" + platformName, Context.MODE_PRIVATE);
	}

	public String getUserId() {
		return preferences.getString("userId", null);
	}

	public String getUserName() {
		return preferences.getString("userName", null);
	}

	/** The device's account on this platform; it stays when the authorization is removed. */
	String getAccountId() {
		return preferences.getString("accountId", null);
	}

	void save(String userId, String userName) {
		preferences.edit().putString("userId", userId).putString("userName", userName).putString("accountId", userId).apply();
	}

	void clear() {
		preferences.edit().remove("userId").remove("userName").apply();
	}
}
