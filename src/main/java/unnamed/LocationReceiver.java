/*
 * Location listener that writes each received fix into the static AppConfig fields as strings. The
 * latest fix always replaces the earlier one.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.cytavan.tastefashion.common.SysInfoApp;

public class LocationReceiver implements com.baidu.location.BDLocationListener {
	final SysInfoApp app;

	public LocationReceiver(SysInfoApp app) {
		this.app = app;
	}

	@Override
	public void onLocationReceived(BDLocation location) {
		double latitude = location.c();
		double longitude = location.b();
		String address = location.f();
		AppConfig.latitude = latitude + "";
		AppConfig.longitude = longitude + "";
		// Appending an empty string turns the values into strings, and a null address becomes the
		// text null.
		AppConfig.address = address + "";
	}
}
