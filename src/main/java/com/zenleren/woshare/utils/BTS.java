package com.zenleren.woshare.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encoding of the WoShare SOAP header's ValidInfo ("etui;uuid;time"): the UTF-8 bytes in
 * Base64, on one line. decodeBTS reverses it.
 */
public final class BTS {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private BTS() {
	}

	public static String encodeBTS(String text) {
		if (text == null) {
			return "";
		}
		// NO_WRAP keeps the result on one line, with no line breaks inside the header value.
		return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
	}

	public static String decodeBTS(String encoded) {
		if (encoded == null || encoded.length() == 0) {
			return "";
		}
		// Input that is not Base64 makes Base64.decode throw IllegalArgumentException.
		return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF8);
	}
}
