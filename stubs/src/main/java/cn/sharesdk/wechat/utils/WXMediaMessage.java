// Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	/** What the message carries, e.g. a WXAppExtendObject. */
	public IMediaObject mediaObject;

	/** The content of a message. */
	public interface IMediaObject {
	}
}
