/*
 * Adapts one HttpURLConnection to the ksoap2 ServiceConnection interface, so a SOAP transport can
 * use a connection with a settable connect timeout. The constructor creates the connection object
 * for the URL, and every other method forwards directly to it. setConnectTimeout only has an
 * effect if it is called before connect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.ksoap2.transport.ServiceConnection;

/**
 * ServiceConnection backed by an HttpURLConnection with a settable connect timeout
 * 
 */
public class HttpServiceConnection implements ServiceConnection {
	/**
	 * HTTP URL Connection
	 */
	private HttpURLConnection connection;

	/**
	 * Constructor
	 * 
	 * @param url
	 *            HTTP URL
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	public HttpServiceConnection(String url) throws MalformedURLException,
			IOException {
		this.connection = (HttpURLConnection) (new URL(url)).openConnection();
		// Caching is turned off and both directions are enabled so the request body can be written
		// through openOutputStream and the reply read through openInputStream.
		this.connection.setUseCaches(false);
		this.connection.setDoOutput(true);
		this.connection.setDoInput(true);
	}

	/**
	 * Set the connection timeout property
	 * 
	 * @param timeout
	 *            connect timeout in milliseconds
	 */
	public void setConnectTimeout(int timeout) {
		this.connection.setConnectTimeout(timeout);
	}

	@Override
	public void connect() throws IOException {
		this.connection.connect();
	}

	@Override
	public void disconnect() throws IOException {
		this.connection.disconnect();
	}

	@Override
	public InputStream getErrorStream() {
		// As with HttpURLConnection, this gives the body the server sent with an error status, or
		// null if there is none.
		return this.connection.getErrorStream();
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return this.connection.getInputStream();
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return this.connection.getOutputStream();
	}

	@Override
	public void setRequestMethod(String requestMethod) throws IOException {
		this.connection.setRequestMethod(requestMethod);
	}

	@Override
	public void setRequestProperty(String string, String soapAction)
			throws IOException {
		this.connection.setRequestProperty(string, soapAction);
	}
}
