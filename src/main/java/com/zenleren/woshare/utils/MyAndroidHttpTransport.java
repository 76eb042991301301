/*
 * Extends kSOAP's HttpTransportSE so that calls use a ServiceConnectionSE with a configurable
 * connect timeout, 20 000 ms unless one is given.
 */
package com.zenleren.woshare.utils;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class MyAndroidHttpTransport extends HttpTransportSE {
    private int timeout = 20000;
    public MyAndroidHttpTransport(String url) {
        super(url);
    }

    public MyAndroidHttpTransport(String url, int timeout ) {
        super(url);
        this.timeout = timeout;
    }

    /**
     * url is the endpoint stored by the superclass constructor, and a new connection object is
     * created on each call.
     */
    public ServiceConnection getServiceConnection() throws IOException {
        ServiceConnectionSE serviceConnectionSE = new ServiceConnectionSE(url);
        serviceConnectionSE.setConnectionTimeOut(this.timeout);
        return serviceConnectionSE;
    }

}
