// Stand-in for ShareSDK (Mob), which no registry serves: QQ sign-in and sharing with a local account.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

	public static final String NAME = "QQ";

	public QQ(Context context) {
		super(context, NAME, "figureurl_qq_2");
	}
}
