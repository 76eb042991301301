package unnamed;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client (Baidu location), owned by SysInfoApp. WelcomeActivity sets the
 * options, SysInfoApp starts it and registers LocationReceiver, which copies each fix into
 * AppConfig; it is stopped once the welcome screen moves on.
 */
public class LocationHelper {

	private final LocationClient client;

	public LocationHelper(Context context) {
		// There is one client per helper, and every call below goes to it.
		client = new LocationClient(context);
	}

	public void setOption(LocationClientOption option) {
		client.setLocOption(option);
	}

	public void registerLocationListener(BDLocationListener listener) {
		client.registerLocationListener(listener);
	}

	/** Starts locating; a running client is left as it is. */
	public void start() {
		// Calling this again while running does nothing, so repeated calls never restart the
		// client.
		if (!client.isStarted()) {
			client.start();
		}
	}

	/** Stops locating; AppConfig keeps the last fix. */
	public void stop() {
		// Calling this on a stopped client does nothing, so it is safe to call more than once.
		if (client.isStarted()) {
			client.stop();
		}
	}

	public boolean isStarted() {
		return client.isStarted();
	}
}
