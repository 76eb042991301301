/*
 * Adapts java.net.HttpURLConnection to kSOAP's ServiceConnection interface, with each method
 * delegating to the single connection opened for the given URL.
 */
package com.zenleren.woshare.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.ksoap2.transport.ServiceConnection;

public class ServiceConnectionSE implements ServiceConnection {
    private HttpURLConnection connection;

    /**
     * openConnection only prepares the connection, and nothing goes over the network until connect
     * is called or a stream is opened. Caching is off and both input and output are enabled
     * because a SOAP call writes a request body and reads a response.
     */
    public ServiceConnectionSE(String url) throws MalformedURLException, IOException {
        super();
        URL server = new URL(url);
        connection = (HttpURLConnection)server.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
    }
    public void connect() throws IOException {
        connection.connect();
    }
    public void disconnect() throws IOException {
        connection.disconnect();
    }
    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }
    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }
    /**
     * Sets only the connect timeout, which leaves the read timeout at the connection's default.
     */
    public void setConnectionTimeOut(int timeout) {
        connection.setConnectTimeout(timeout);
    }
    public void setRequestMethod(String requestMethod) throws IOException {
        connection.setRequestMethod(requestMethod);
    }
    public void setRequestProperty(String string, String stringTwo) throws IOException {
        connection.setRequestProperty(string, stringTwo);
    }
}
