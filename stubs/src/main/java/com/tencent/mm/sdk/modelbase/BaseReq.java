// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: a request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	/** The SDK's command code of the request. */
	public abstract int getType();
}
