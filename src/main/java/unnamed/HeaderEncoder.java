package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes the ValidInfo text of the SOAP header ("etui;&lt;uuid&gt;;&lt;timestamp&gt;") that
 * SoapClient sends with every call: the UTF-8 bytes as one line of Base64.
 */
public class HeaderEncoder {

	public static String encode(String text) throws UnsupportedEncodingException {
		if (text == null) {
			// null encodes to an empty string, not an error.
			return "";
		}
		// NO_WRAP keeps the value on one line with no line breaks. For example, "abc" gives
		// "YWJj".
		return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
	}
}
