// The app's page and session statistics, handed on to Umeng's MobclickAgent (a stand-in under stubs/).
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Screens report onPageStart/onPageEnd with their page name; BaseActivity reports the session.
 */
public class PageStatisticsHelper {

	/**
	 * Fetches MobclickAgent's online configuration for this context.
	 */
	public static void init(Context context) {
		MobclickAgent.updateOnlineConfig(context);
	}

	public static void setDebugMode(boolean debug) {
		MobclickAgent.setDebugMode(debug);
	}

	/** false: activities are not counted as pages by themselves, only the named pages are. */
	public static void setAutoPageTracking(boolean track) {
		MobclickAgent.openActivityDurationTrack(track);
	}

	/**
	 * A page is counted between onPageStart and onPageEnd calls given the same name.
	 */
	public static void onPageStart(String page) {
		MobclickAgent.onPageStart(page);
	}

	public static void onPageEnd(String page) {
		MobclickAgent.onPageEnd(page);
	}

	/**
	 * The onResume/onPause pair, called from each activity, measures the session.
	 */
	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void onKillProcess(Context context) {
		MobclickAgent.onKillProcess(context);
	}
}
