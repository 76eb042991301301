/*
 * Parses an XML string with a pull parser and returns the attributes of WoShare elements as a
 * name-to-value map, while DevInfor elements are only logged. Malformed XML makes the parser throw
 * out of parse.
 */
package com.zenleren.woshare.utils;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class PullAppInfo {
    private static final String TAG="PullAppInfo";
    public static Map<String,String> parse(String xml) throws Exception{

        Map<String,String>map = new HashMap<String,String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case  XmlPullParser.START_TAG:
                    if("DevInfor".equals(parser.getName())){
                        Log.i(TAG,"DevInfor");
                    }else if("WoShare".equals(parser.getName())){
                        // Attributes of all WoShare elements merge into one map, so a later
                        // same-named attribute overwrites an earlier one: <WoShare a="1" b="2"/>
                        // yields {a=1, b=2}.
                        for (int i=0;i<parser.getAttributeCount();i++){
                            Log.i(TAG,"WoShare "+parser.getAttributeName(i)+":"+parser.getAttributeValue(i));
                            map.put(parser.getAttributeName(i),parser.getAttributeValue(i));
                        }
                    }
                    break;
            }
            event = parser.next();
        }
        return map;
    }

}
