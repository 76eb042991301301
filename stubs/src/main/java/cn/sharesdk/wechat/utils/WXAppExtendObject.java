// Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: app-defined content of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	/** Text the app put in the message. */
	public String extInfo;
}
