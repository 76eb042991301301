// Stand-in for the Easemob (Huanxin) chat SDK, which no registry serves: the result callback of a chat call.
package com.easemob;

public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
