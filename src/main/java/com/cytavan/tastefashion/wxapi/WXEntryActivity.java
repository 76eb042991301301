/*
 * Receives WeChat callbacks through WechatHandlerActivity. The screen closes as soon as it is
 * created. A message request relaunches this app through its own launch intent. A show-message
 * request toasts the extInfo of app-extend media and ignores any other media type.
 */
package com.cytavan.tastefashion.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.cytavan.tastefashion.R;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxentry);
		// Finishing right after super.onCreate keeps this entry screen from staying open.
		finish();
	}

	// 接收从微信终端发送过来的消息，第三方根据消息的内容决定是否唤起app
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		startActivity(iLaunchMyself);
	}

	// 微信终端向第三方程序发起消息，需要第三方调用（显示消息）的地方
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}

	}
}
