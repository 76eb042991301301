// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	/** Registers the app with WeChat under its WeChat app id. */
	boolean registerApp(String appId);

	/** Sends a request to WeChat; false when it could not be sent. */
	boolean sendReq(BaseReq request);
}
