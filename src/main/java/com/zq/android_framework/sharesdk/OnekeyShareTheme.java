package com.zq.android_framework.sharesdk;

/**
 * Look of the one-key share sheet. CLASSIC is a titled list of the platforms.
 */
public enum OnekeyShareTheme {
	/**
	 * ShareInfo starts with CLASSIC when no theme is set.
	 */
	CLASSIC,
	SKYBLUE
}
