// Stand-in for ShareSDK (Mob), which no registry serves: starts and stops the local sign-in / share stand-in and hands out its platforms.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

	private static final String TAG = "ShareSDK";

	/** Platforms that are only shared to; the sign-in ones have their own classes. */
	private static final String[] SHARE_ONLY_PLATFORMS = { "WechatMoments", "QZone", "TencentWeibo" };

	private static boolean started;

	public static void initSDK(Context context) {
		// Only sets a flag; the real initSDK also reads the app's platform configuration.
		started = true;
		Log.i(TAG, "started for " + context.getPackageName());
	}

	public static void stopSDK(Context context) {
		started = false;
		Log.i(TAG, "stopped for " + context.getPackageName());
	}

	/** The platform of that name, or null for a name ShareSDK does not know. */
	public static Platform getPlatform(Context context, String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat(context);
		}
		if (QQ.NAME.equals(name)) {
			return new QQ(context);
		}
		if (SinaWeibo.NAME.equals(name)) {
			return new SinaWeibo(context);
		}
		for (String shareOnly : SHARE_ONLY_PLATFORMS) {
			if (shareOnly.equals(name)) {
				return new Platform(context, name, "avatar");
			}
		}
		return null;
	}

	static boolean isStarted() {
		return started;
	}
}
