/*
 * Implements IUser by calling a SOAP web service through the inherited GetWebService and turning
 * its JSON reply into a UserSession. Both methods send one named parameter to the same endpoint
 * and namespace, differ only in operation name and parameter key, and return null when the reply
 * is empty or the literal anyType{}.
 */
package com.zenleren.woshare.dal;

import com.alibaba.fastjson.JSON;
import com.zenleren.woshare.entiy.UserSession;
import com.zenleren.woshare.interfaces.IUser;
import com.zenleren.woshare.utils.MobileNetService;
import com.zenleren.woshare.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UserDao extends MobileNetService implements IUser {
    @Override
    public UserSession CheckLogin(String userCode) {
        // 按用户代码检测 Session 是否还有效，无结果时返回 null
        Map<String,Object> params = new HashMap<>();
        params.put("UserCode",userCode);
        // GetWebService yields an empty string on I/O or XML errors, so a failed call also ends
        // with a null session.
        String strSession = GetWebService("CheckLogin", "http://service.example/",
                "http://www.service.example/Interface/ZQGS_UserSession.asmx", params);
        UserSession userSession=null;
        if(!StringUtils.isEmpty(strSession)&&!strSession.equals("anyType{}")) {
            System.out.println("Sessoin是否过期 = " + strSession);
            // fastjson maps the reply's JSON fields onto UserSession, and text that is not valid
            // JSON makes parseObject throw out of this method.
            userSession=JSON.parseObject(strSession,UserSession.class);
        }
        return userSession;
    }

    @Override
    public UserSession CheckToken(String accessToken) {
        // 按 accessToken 检测 Token 是否还有效，无结果时返回 null
        Map<String,Object> params = new HashMap<>();
        params.put("AccessToken",accessToken);
        String strSession = GetWebService("CheckToken", "http://service.example/",
                "http://www.service.example/Interface/ZQGS_UserSession.asmx", params);
        UserSession userSession=null;
        if(!StringUtils.isEmpty(strSession)&&!strSession.equals("anyType{}")) {
            System.out.println("CheckToken = " + strSession);
            userSession=JSON.parseObject(strSession,UserSession.class);
        }
        return userSession;
    }
}
