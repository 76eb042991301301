/*
 * Splits the query part of a URL into a map of parameter names to values after URL-decoding it as
 * UTF-8, and returns null for a null or empty string or one without '?'.
 */
package com.zenleren.woshare.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestParser {
    private final static String TAG="HttpRequestParser";
    public static Map<String, String> GetResultParameters(String strUrl){
        Map<String, String> params=null;
        if(strUrl==null||strUrl.length()==0) return null;
        int index = strUrl.indexOf('?');
        if(index!=-1){
            try {
                // Decoding happens before splitting, so an encoded & or = inside a value is
                // treated as a separator.
                strUrl=URLDecoder.decode(strUrl,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String host = strUrl.substring(0,index);
            String params2 = strUrl.substring(index+1);;
            params = new HashMap<String, String>();
            // Example: a query a=1&b gives {a=1, b=""}, and a repeated name keeps only its last
            // value.
            if(params2.indexOf('&')!=-1)
            {
                String[] arr = params2.split("&");
                for(int i=0;i<arr.length;i++){
                    String[] arrSplit = arr[i].split("=");
                    // 没有值的参数记为空字串
                    String value = arrSplit.length > 1 ? arrSplit[1] : "";
                    params.put(arrSplit[0], value);
                    Log.i(TAG,"参数："+arrSplit[0]+":"+value);
                }
            }
            else if(params2.indexOf('=')!=-1)
            {
                String[] arr = params2.split("=");
                String value = arr.length > 1 ? arr[1] : "";
                params.put(arr[0], value);
                Log.i(TAG,"参数："+arr[0]+":"+value);
            }
        }
        return params;
    }
}
