// Stand-in for the Baidu location SDK (obfuscated build), which no registry serves: receives location fixes.
package com.baidu.location;

public interface BDLocationListener {

	/** onReceiveLocation: called on the main thread with each fix. */
	void onLocationReceived(BDLocation location);
}
