// Working replacement for ksoap2 (not served by any registry): the connection a transport sends its request over.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ServiceConnection {

	void connect() throws IOException;

	void disconnect() throws IOException;

	/** The reply body of a failed request (a fault comes with HTTP 500), or null. */
	InputStream getErrorStream();

	InputStream openInputStream() throws IOException;

	OutputStream openOutputStream() throws IOException;

	void setRequestMethod(String requestMethod) throws IOException;

	void setRequestProperty(String key, String value) throws IOException;
}
