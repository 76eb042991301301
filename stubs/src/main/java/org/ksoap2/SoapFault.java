// Working replacement for ksoap2 (not served by any registry): a soap:Fault from the server, thrown as an IOException.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {

	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}

	/** Reads a Fault element the parser stands on, up to its end tag. */
	static SoapFault read(XmlPullParser parser) throws IOException, XmlPullParserException {
		String code = null;
		String string = null;
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if ("faultcode".equals(name)) {
				code = parser.nextText();
			} else if ("faultstring".equals(name)) {
				string = parser.nextText();
			} else {
				// Other children, detail among them, are skipped; ksoap2 keeps the fault's detail.
				SoapEnvelope.skipElement(parser);
			}
		}
		return new SoapFault(code, string);
	}
}
