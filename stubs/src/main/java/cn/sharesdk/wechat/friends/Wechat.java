// Stand-in for ShareSDK (Mob), which no registry serves: WeChat sign-in and sharing with a local account.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

	public static final String NAME = "Wechat";

	public Wechat(Context context) {
		super(context, NAME, "headimgurl");
	}
}
