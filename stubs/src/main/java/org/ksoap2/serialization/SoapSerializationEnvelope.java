// Working replacement for ksoap2 (not served by any registry): writes a SoapObject request into the body and reads the reply's result.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * .NET style: the method element carries its namespace as the default namespace and the
	 * parameters are written in it, unprefixed.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/**
	 * The result of the call: the first child of the XxxResponse element (a SoapPrimitive whose
	 * toString is the element's text, or a SoapObject when it has child elements).
	 */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		// A reply with no result element throws here, while ksoap2 returns null for it.
		if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).getPropertyCount() == 0) {
			throw new SoapFault("Client", "the reply has no result element");
		}
		return ((SoapObject) bodyIn).getProperty(0);
	}

	@Override
	public void writeBody(XmlSerializer writer) throws IOException {
		if (!(bodyOut instanceof SoapObject)) {
			super.writeBody(writer);
			return;
		}
		SoapObject request = (SoapObject) bodyOut;
		String namespace = request.getNamespace();
		if (dotNet) {
			writer.setPrefix("", namespace);
		}
		writer.startTag(namespace, request.getName());
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String propertyNamespace = dotNet ? namespace : "";
			writer.startTag(propertyNamespace, request.getPropertyName(i));
			writeValue(writer, request.getProperty(i));
			writer.endTag(propertyNamespace, request.getPropertyName(i));
		}
		writer.endTag(namespace, request.getName());
	}

	/** Writes a parameter's value with its xsd type; null is written as i:nil. */
	private void writeValue(XmlSerializer writer, Object value) throws IOException {
		if (value == null) {
			writer.attribute(XSI, "nil", "true");
			return;
		}
		String type = null;
		if (value instanceof String) {
			type = "d:string";
		} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			type = "d:int";
		} else if (value instanceof Long) {
			type = "d:long";
		} else if (value instanceof Boolean) {
			type = "d:boolean";
		} else if (value instanceof Double) {
			type = "d:double";
		} else if (value instanceof Float) {
			type = "d:float";
		}
		if (type != null) {
			writer.attribute(XSI, "type", type);
		}
		writer.text(value.toString());
	}

	@Override
	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		return readElement(parser);
	}

	/**
	 * Reads the element the parser stands on: a SoapObject if it has child elements, otherwise a
	 * SoapPrimitive with its text (empty for an empty or i:nil element).
	 */
	private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		StringBuilder text = new StringBuilder();
		SoapObject object = null;
		while (parser.next() != XmlPullParser.END_TAG) {
			int type = parser.getEventType();
			if (type == XmlPullParser.START_TAG) {
				if (object == null) {
					object = new SoapObject(namespace, name);
				}
				String childName = parser.getName();
				object.addProperty(childName, readElement(parser));
			} else if (type == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (type == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document", parser, null);
			}
		}
		if (object != null) {
			return object;
		}
		return new SoapPrimitive(namespace, name, text.toString());
	}
}
