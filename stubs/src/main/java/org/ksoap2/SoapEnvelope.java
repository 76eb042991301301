// Working replacement for ksoap2 (not served by any registry): the SOAP 1.1 envelope, written with kxml2 and read back from the reply.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * A SOAP envelope: header elements and body going out, the parsed body coming back.
 */
public class SoapEnvelope {

	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** Elements written into the soap:Header, in order; may be null. */
	public Element[] headerOut;

	/** The object written into the soap:Body. */
	public Object bodyOut;

	/** The body read from the reply: the response object, or a SoapFault. */
	public Object bodyIn;

	public int version;

	public SoapEnvelope(int version) {
		// The version is kept but unused, so the envelope is always SOAP 1.1; ksoap2 picks its
		// envelope namespaces by version.
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** Writes the whole envelope; the serializer's output must already be set. */
	public void write(XmlSerializer writer) throws IOException {
		writer.startDocument("utf-8", null);
		writer.setPrefix("i", XSI);
		writer.setPrefix("d", XSD);
		writer.setPrefix("c", ENC);
		writer.setPrefix("v", ENV);
		writer.startTag(ENV, "Envelope");
		writer.startTag(ENV, "Header");
		if (headerOut != null) {
			for (int i = 0; i < headerOut.length; i++) {
				headerOut[i].write(writer);
			}
		}
		writer.endTag(ENV, "Header");
		writer.startTag(ENV, "Body");
		writeBody(writer);
		writer.endTag(ENV, "Body");
		writer.endTag(ENV, "Envelope");
		writer.endDocument();
	}

	/** Writes the content of soap:Body; the plain envelope writes bodyOut when it is an Element. */
	public void writeBody(XmlSerializer writer) throws IOException {
		if (bodyOut instanceof Element) {
			((Element) bodyOut).write(writer);
		}
	}

	/**
	 * Reads a reply envelope. The Header is skipped; the first element of the Body is handed to
	 * parseBody, or read as a SoapFault when it is a Fault.
	 */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, null, "Envelope");
		int type = parser.nextTag();
		if (type == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
			// The reply's header is dropped here; ksoap2 keeps its elements in headerIn.
			skipElement(parser);
			type = parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, null, "Body");
		type = parser.nextTag();
		bodyIn = null;
		if (type == XmlPullParser.START_TAG) {
			if ("Fault".equals(parser.getName())) {
				bodyIn = SoapFault.read(parser);
			} else {
				bodyIn = parseBody(parser);
			}
			parser.nextTag();
		}
		parser.require(XmlPullParser.END_TAG, null, "Body");
	}

	/** Reads the body element the parser stands on, up to its end tag. */
	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		Element element = new Element();
		element.parse(parser);
		return element;
	}

	/** Skips from a start tag to its matching end tag. */
	protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int type = parser.next();
			if (type == XmlPullParser.START_TAG) {
				depth++;
			} else if (type == XmlPullParser.END_TAG) {
				depth--;
			} else if (type == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document", parser, null);
			}
		}
	}
}
