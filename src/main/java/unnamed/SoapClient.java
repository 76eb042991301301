/*
 * Calls SOAP 1.1 web services through a shared singleton and returns each response as a string.
 * Both call methods build a request SoapObject, attach the same custom header through
 * addSoapHeaders, send it over a TimeoutHttpTransport with a 15000 ms connect timeout, and
 * disconnect in a finally block. I/O and XML parsing failures are printed and become an empty
 * string, so callers cannot tell a failure from an empty reply.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.ServiceConnection;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SoapClient {

	/**
	 * While this stays 1, the Platform header text is Android|1.
	 */
	private static int version = 1;

	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	private static SoapClient instance = new SoapClient();

	private SoapClient() {

	}

	public static SoapClient getInstance() {
		return instance;
	}


	/**
	 * Builds a SoapHeader element in the given namespace that holds ValidInfo and Platform.
	 * ValidInfo carries the encoded text etui;random UUID;current local timestamp. If encoding
	 * throws, the exception is printed and both child elements are still attached, without text.
	 */
	private void addSoapHeaders(SoapSerializationEnvelope envelope, String endpointURI) {
		Element[] header = new Element[1];
		header[0] = new Element().createElement(endpointURI, "SoapHeader");
		Element headElement = new Element().createElement(endpointURI, "ValidInfo");
		Element versionElement = new Element().createElement(endpointURI, "Platform");
		try {
			headElement.addChild(Node.TEXT, HeaderEncoder.encode("etui;" + UUID.randomUUID().toString() + ";" +
					dateFormat.format(new Date())));
			versionElement.addChild(Node.TEXT, "Android|" + version);
			Log.i(SoapClient.class.getSimpleName(), "当前版本号:" + version);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		header[0].addChild(Node.ELEMENT, headElement);
		header[0].addChild(Node.ELEMENT, versionElement);
		envelope.headerOut = header;
	}

	public String callSoap(String methodName, String endpoint, String endpointURI) {
		String response = "";
		int timeOut = 15000;

		// No separator is inserted, so for example namespace ns/ with method GetInfo gives the
		// action ns/GetInfo.
		String soapEndpoint = endpoint + methodName;

		SoapObject request = new SoapObject(endpoint, methodName);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// Here endpoint serves as the namespace, and endpointURI is the address actually
		// contacted.
		addSoapHeaders(envelope, endpoint);
		envelope.dotNet = true;
		envelope.bodyOut = request;
		envelope.setOutputSoapObject(request);
		TimeoutHttpTransport ht = new TimeoutHttpTransport(endpointURI, timeOut);
		ht.debug = true;

		ServiceConnection conn = null;
		try {
			conn = ht.getServiceConnection();
			conn.connect();
			ht.call(soapEndpoint, envelope);
			response = envelope.getResponse().toString();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		finally {
			if (conn != null) {
				try {
					conn.disconnect();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}

	public String callSoapWithProperties(String methodName, String nameSpace, String URL,
	                                     Map<String, Object> args) {
		System.out.println("URL:" + URL);
		String SOAP_ACTION = nameSpace + methodName;
		SoapObject request = new SoapObject(nameSpace, methodName);

		System.out.println("method:" + methodName);
		System.out.println("_nameSpace:" + nameSpace);
		// Each map entry becomes one request property, in the map's iteration order. A null map
		// throws here.
		for (String key : args.keySet()) {
			System.out.println("Property=" + key + ":" + args.get(key));
			request.addProperty(key, args.get(key));
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		addSoapHeaders(envelope, nameSpace);

		envelope.dotNet = true;
		envelope.bodyOut = request;
		envelope.setOutputSoapObject(request);

		TimeoutHttpTransport obj = new TimeoutHttpTransport(URL, 15000);

		obj.debug = true;


		ServiceConnection conn = null;
		try {
			conn = obj.getServiceConnection();
			conn.connect();
			/** call the webservice **/
			obj.call(SOAP_ACTION, envelope);
			// Returning from inside try still runs the finally block, so the connection is
			// disconnected on success too.
			return envelope.getResponse().toString();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (XmlPullParserException ex) {
			ex.printStackTrace();
		}
		finally {
			if (conn != null) {
				try {
					conn.disconnect();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}
}
