package com.zenleren.woshare.utils;

/**
 * String tests of the WoShare SDK.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/** True for null, "" and text made only of white space. */
	public static boolean isEmpty(String s) {
		// trim drops only characters up to U+0020, so a full-width space counts as text.
		return s == null || s.trim().length() == 0;
	}
}
