package unnamed;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

/**
 * This class adds timeout capabilities to HttpTransportSE.
 * 
 */
public class TimeoutHttpTransport extends HttpTransportSE {
	/**
	 * Connection Timeout
	 */
	private int timeout = 20000;

	/**
	 * Constructor
	 * 
	 * @param url
	 *            SOAP web service url
	 * @param timeout
	 *            connect timeout in milliseconds
	 */
	public TimeoutHttpTransport(String url, int timeout) {
		// The field default of 20000 ms is always overwritten by the constructor argument.
		super(url);
		this.timeout = timeout;
	}

	/**
	 * Replaces the parent connection so the connect timeout can be applied before the transport
	 * uses it.
	 */
	@Override
	public ServiceConnection getServiceConnection() throws IOException {
		HttpServiceConnection conn = new HttpServiceConnection(url);
		// Only the connect phase is bounded; reads have no timeout set here.
		conn.setConnectTimeout(this.timeout);
		return conn;
	}

}
