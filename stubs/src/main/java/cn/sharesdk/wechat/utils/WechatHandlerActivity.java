// Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: the activity WeChat opens to hand the app a message.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Reads the request WeChat sends in the intent that opens this activity and passes it to the
 * subclass: command type 3 (WeChat asks the app for a message) calls onGetMessageFromWXReq, 4
 * (WeChat asks the app to show one) calls onShowMessageFromWXReq. A message's app-defined text
 * ("_wxappextendobject_extInfo") arrives as a WXAppExtendObject. There is no WeChat app here, so
 * only an intent built that way calls them.
 */
public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleRequest(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleRequest(intent);
	}

	private void handleRequest(Intent intent) {
		int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
		if (type != 3 && type != 4) {
			return;
		}
		WXMediaMessage message = new WXMediaMessage();
		String extInfo = intent.getStringExtra("_wxappextendobject_extInfo");
		if (extInfo != null) {
			WXAppExtendObject object = new WXAppExtendObject();
			object.extInfo = extInfo;
			message.mediaObject = object;
		}
		if (type == 3) {
			onGetMessageFromWXReq(message);
		} else {
			onShowMessageFromWXReq(message);
		}
	}

	/** WeChat asks the app for content to show. */
	public void onGetMessageFromWXReq(WXMediaMessage message) {
	}

	/** WeChat asks the app to show a message. */
	public void onShowMessageFromWXReq(WXMediaMessage message) {
	}
}
