package com.cytavan.tastefashion.common;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.LocationHelper;
import unnamed.LocationReceiver;

/**
 * The application object (named in the manifest). It owns the location client and keeps every
 * open screen so that leaving the app from the main screen closes them all.
 */
public class SysInfoApp extends Application {

	/** The app's location client; WelcomeActivity configures it before initLocation starts it. */
	public LocationHelper locationHelper;

	/**
	 * Weak references, so a closed screen can be collected while it is still listed.
	 */
	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	private boolean initialized;

	@Override
	public void onCreate() {
		super.onCreate();
		locationHelper = new LocationHelper(this);
		locationHelper.registerLocationListener(new LocationReceiver(this));
	}

	/** Starts locating; each fix is written to AppConfig.latitude/longitude/address. */
	public void initLocation() {
		locationHelper.start();
	}

	/**
	 * One-time set-up before the first real screen: the upload directories exist and the device
	 * GUID the server gave earlier is restored. Later calls do nothing.
	 */
	public synchronized void initialize() {
		// Synchronized together with the flag, so the set-up runs once even under concurrent
		// calls.
		if (initialized) {
			return;
		}
		initialized = true;
		makeDir(AppConfig.uploadDir);
		makeDir(AppConfig.apkUploadDir);
		String guid = AppUtils.getPrefString(this, "UUID");
		// The stored GUID only fills an empty AppConfig.guid; one already set is kept.
		if ((AppConfig.guid == null || AppConfig.guid.length() == 0) && guid.length() > 0) {
			AppConfig.guid = guid;
		}
	}

	private static void makeDir(String path) {
		if (path != null) {
			File dir = new File(path);
			if (!dir.exists()) {
				// Also creates any missing parent directories.
				dir.mkdirs();
			}
		}
	}

	/** Records an open screen (BaseActivity.onCreate); screens closed since are dropped. */
	public synchronized void addActivity(Activity activity) {
		Iterator<WeakReference<Activity>> it = activities.iterator();
		while (it.hasNext()) {
			Activity a = it.next().get();
			// Also drops an earlier entry for the same activity, so each screen is listed once.
			if (a == null || a.isFinishing() || a == activity) {
				it.remove();
			}
		}
		activities.add(new WeakReference<Activity>(activity));
	}

	/** Leaves the app: finishes every recorded screen and stops locating. */
	public synchronized void exitApp() {
		for (WeakReference<Activity> ref : activities) {
			Activity a = ref.get();
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}
		// A second exitApp finishes nothing and only stops locating again.
		activities.clear();
		if (locationHelper != null) {
			locationHelper.stop();
		}
	}
}
