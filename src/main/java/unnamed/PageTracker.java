// The app's page statistics for the screens that only report page views, handed on to Umeng's MobclickAgent (a stand-in under stubs/).
package unnamed;

import com.umeng.analytics.MobclickAgent;

/**
 * Only the page calls of PageStatisticsHelper, for screens that report no session. Start and end
 * must use the same page name.
 */
public class PageTracker {

	public static void onPageStart(String page) {
		MobclickAgent.onPageStart(page);
	}

	public static void onPageEnd(String page) {
		MobclickAgent.onPageEnd(page);
	}
}
