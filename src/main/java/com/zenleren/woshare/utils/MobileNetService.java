/*
 * Base class for SOAP 1.1 calls to .NET-style web services that returns the response as a string.
 * Each call builds a SoapObject for the operation, attaches a generated header through SoapHeader
 * and sends it with MyAndroidHttpTransport under a 15-second connect timeout. The overloads differ
 * in whether parameters are sent and in how errors are reported. The date formatter is the only
 * instance state and feeds every header.
 */
package com.zenleren.woshare.utils;

import android.content.Context;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.ServiceConnection;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class MobileNetService {

    /**
     * Timestamp pattern with milliseconds used inside the header token.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


    /**
     * Builds one SoapHeader element with a ValidInfo child, whose text is BTS.encodeBTS applied to
     * a fixed prefix, a random UUID and the current time joined by semicolons, so each call
     * carries a new value.
     */
    private void SoapHeader(SoapSerializationEnvelope envelope, String namespace) {
        Element[] header = new Element[1];
        Element headerChild = new Element().createElement(namespace, "SoapHeader");
        Element valieInfo = new Element().createElement(namespace, "ValidInfo");
        try {
            valieInfo.addChild(Node.TEXT, BTS.encodeBTS("etui;"+ UUID.randomUUID().toString()+";"+sdf.format(new Date())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerChild.addChild(Node.ELEMENT, valieInfo);
        header[0] = headerChild;
        envelope.headerOut = header;
    }

    /**
     * The Context is ignored and the call forwards to the four-argument overload.
     */
    public String GetWebService(Context context, String methodName,String nameSpace, String url, Map<String, Object> mapParam) {
        return GetWebService( methodName, nameSpace, url,mapParam);
    }


    public String GetWebService(String methodName,String nameSpace, String url) {
        String result = "";

        String serviceName = nameSpace + methodName;
        // 调用方法
        SoapObject rpc = new SoapObject(nameSpace, methodName);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        SoapHeader(envelope, nameSpace);
        // dotNet makes kSOAP qualify parameters with the namespace, as ASMX services expect.
        envelope.dotNet = true;

        envelope.bodyOut = rpc;
        // 给envelope对象写入rpc对象
        envelope.setOutputSoapObject(rpc);

        // 15 000 ms replaces the transport's 20 000 ms default and is applied only as the connect
        // timeout.
        MyAndroidHttpTransport transport = new MyAndroidHttpTransport(url, 1000 * 15);
        transport.debug = true;
        ServiceConnection connection = null;
        try {
            connection = transport.getServiceConnection();
            connection.connect();
            transport.call(serviceName, envelope);
            Object response = envelope.getResponse();
            // Only IOException and XmlPullParserException are caught, and on those this overload
            // returns the empty string it started with; other exceptions propagate.
            result = response.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // connection stays null if getServiceConnection threw, so disconnect runs only for a
            // connection that was created.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public String GetWebService(String methodName,String nameSpace, String url,Map<String,Object>mapParams) {
        String result = "";
        String serviceName = nameSpace+methodName;
        // 调用方法
        SoapObject rpc = new SoapObject(nameSpace,methodName);
        // Each map entry becomes a request property in the map's iteration order, and a key that
        // is not a String makes the cast throw.
        Iterator iter = mapParams.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            System.out.println("Property="+key+":"+mapParams.get(key));
            rpc.addProperty(key, mapParams.get(key));
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        SoapHeader(envelope, nameSpace);
        envelope.dotNet = true;

        envelope.bodyOut = rpc;
        // 给envelope对象写入rpc对象
        envelope.setOutputSoapObject(rpc);
        MyAndroidHttpTransport transport = new MyAndroidHttpTransport(url,1000*15);
        transport.debug = true;
        ServiceConnection connection = null;
        try {
            connection = transport.getServiceConnection();
            connection.connect();
            transport.call(serviceName, envelope);
            Object response = envelope.getResponse();
            result = response.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here still runs the finally block, so the connection is closed before the
            // empty result reaches the caller.
            return "";
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
