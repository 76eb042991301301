// Working replacement for ksoap2 (not served by any registry): POSTs a SOAP 1.1 envelope over HTTP and parses the reply into it.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.util.Log;

/**
 * The connection comes from getServiceConnection, which the app's transports supply (an
 * HttpURLConnection with a connect timeout).
 */
public abstract class HttpTransportSE {

	private static final String TAG = "HttpTransportSE";

	/** The service's URL. */
	protected String url;

	/** When set, the request and reply are logged. */
	public boolean debug;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * This is abstract here, while ksoap2's HttpTransportSE opens its own connection to url.
	 */
	public abstract ServiceConnection getServiceConnection() throws IOException;

	/**
	 * Writes the envelope, POSTs it with the given SOAPAction and fills the envelope's body from the
	 * reply. A fault reply is kept in the envelope and thrown by getResponse.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = createRequestData(envelope);
		// ksoap2 keeps the request and reply in requestDump and responseDump; this one only logs
		// them.
		if (debug) {
			Log.d(TAG, "POST " + url + "\n" + new String(request, "UTF-8"));
		}
		ServiceConnection connection = getServiceConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setRequestProperty("User-Agent", "kSOAP/2.0");
			connection.setRequestProperty("SOAPAction", soapAction);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.connect();
			OutputStream out = connection.openOutputStream();
			out.write(request);
			out.flush();
			out.close();

			InputStream in;
			try {
				in = connection.openInputStream();
			} catch (IOException e) {
				// A SOAP fault comes back with an error status; its body is still the envelope.
				in = connection.getErrorStream();
				if (in == null) {
					throw e;
				}
			}
			byte[] reply = readAll(in);
			if (debug) {
				Log.d(TAG, "reply from " + url + "\n" + new String(reply, "UTF-8"));
			}
			XmlPullParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new ByteArrayInputStream(reply), null);
			envelope.parse(parser);
		} finally {
			connection.disconnect();
		}
	}

	private byte[] createRequestData(SoapEnvelope envelope) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		KXmlSerializer writer = new KXmlSerializer();
		writer.setOutput(bytes, "UTF-8");
		envelope.write(writer);
		writer.flush();
		return bytes.toByteArray();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		try {
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		return bytes.toByteArray();
	}
}
