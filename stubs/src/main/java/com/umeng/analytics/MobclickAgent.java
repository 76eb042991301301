// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: page and session statistics are written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs each page view with its duration and each session start and end. Debug mode logs at info
 * level, otherwise at debug level.
 */
public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private static boolean debugMode;
	private static boolean activityDurationTrack = true;
	private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

	/** Called once at start-up. */
	public static void updateOnlineConfig(Context context) {
		log("started for " + context.getPackageName());
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	/** Whether activities are counted as pages by themselves (false: only onPageStart/End count). */
	public static void openActivityDurationTrack(boolean track) {
		activityDurationTrack = track;
	}

	public static synchronized void onPageStart(String page) {
		pageStarts.put(page, Long.valueOf(SystemClock.elapsedRealtime()));
	}

	public static synchronized void onPageEnd(String page) {
		Long start = pageStarts.remove(page);
		if (start == null) {
			log("page " + page + " ended without a start");
		} else {
			log("page " + page + " viewed for " + (SystemClock.elapsedRealtime() - start.longValue()) + " ms");
		}
	}

	public static void onResume(Context context) {
		log("session resumed in " + context.getClass().getSimpleName()
				+ (activityDurationTrack ? " (page " + context.getClass().getSimpleName() + ")" : ""));
	}

	public static void onPause(Context context) {
		log("session paused in " + context.getClass().getSimpleName());
	}

	/** Called before the app kills its own process. */
	public static void onKillProcess(Context context) {
		log("process ends, " + pageStarts.size() + " page(s) still open");
	}

	private static void log(String message) {
		if (debugMode) {
			Log.i(TAG, message);
		} else {
			Log.d(TAG, message);
		}
	}
}
