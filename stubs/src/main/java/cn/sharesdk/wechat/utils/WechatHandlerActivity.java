// Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: the activity WeChat opens to hand the app a message.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * There is no WeChat app to send messages, so neither callback is called by the stand-in; the
 * subclass overrides them.
 */
public class WechatHandlerActivity extends Activity {

	/** WeChat asks the app for content to show. */
	public void onGetMessageFromWXReq(WXMediaMessage message) {
	}

	/** WeChat asks the app to show a message. */
	public void onShowMessageFromWXReq(WXMediaMessage message) {
	}
}
