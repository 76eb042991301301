// Stand-in for the Baidu location SDK (obfuscated build), which no registry serves: a device without a location fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no positioning here: start() finds no fix and only logs it, unless a test has given a
 * location with setLocationForTests, which start() then delivers to the listeners on the main
 * thread.
 */
public class LocationClient {

	private static final String TAG = "LocationClient";

	private static BDLocation testLocation;

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	/** For tests only: the fix that later calls to start deliver. */
	public static void setLocationForTests(double latitude, double longitude, String address) {
		testLocation = new BDLocation(latitude, longitude, address);
	}

	/** For tests only: back to no fix. */
	public static void clearLocationForTests() {
		testLocation = null;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		BDLocation location = testLocation;
		if (location == null) {
			Log.i(TAG, "no location fix available (" + option.locationMode + ", " + option.coorType + ", every "
					+ option.scanSpan + " ms, " + context.getPackageName() + ")");
			return;
		}
		if (!option.needAddress) {
			location = new BDLocation(location.c(), location.b(), null);
		}
		// One fix per start whatever scanSpan is, with no coorType conversion; the real client
		// repeats fixes every scanSpan ms from 1000 up.
		new Handler(Looper.getMainLooper()).post(new Delivery(location));
	}

	public void stop() {
		started = false;
	}

	/** Hands one fix to the listeners, if the client is still started. */
	private class Delivery implements Runnable {
		private final BDLocation location;

		Delivery(BDLocation location) {
			this.location = location;
		}

		@Override
		public void run() {
			if (!started) {
				return;
			}
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onLocationReceived(location);
			}
		}
	}
}
