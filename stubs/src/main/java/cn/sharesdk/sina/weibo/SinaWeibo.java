// Stand-in for ShareSDK (Mob), which no registry serves: Sina-Weibo sign-in and sharing with a local account.
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

	public static final String NAME = "SinaWeibo";

	public SinaWeibo(Context context) {
		super(context, NAME, "avatar_large");
	}
}
