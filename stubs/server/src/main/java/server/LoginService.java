package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * WoShare sign-in: http://login-service.example/User/LoginAndReg.asmx (GSLogin) and
 * http://www.service.example/Interface/ZQGS_UserSession.asmx (CheckToken, CheckLogin). An access token is valid
 * when a stored user holds it (users[].accessToken); a successful check lets the next bindGUIDandUserID2 with
 * that user's name (beThirdLogin 0) sign in.
 */
final class LoginService extends Service {
    LoginService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        switch (op) {
            case "GSLogin": {
                JSONObject u = byAccessToken(s(p, "AccessToken"));
                if (u == null) return obj("ret", "1", "msg", "令牌无效或已过期");
                u.put("woshareChecked", true);
                return obj("ret", "0", "msg", "登录成功", "userid", String.valueOf(u.getIntValue("userID")), "usercodeing", u.getString("userName"),
                        "username", u.getString("userName"), "nickname", u.getString("nickName"), "truename", u.getString("userTrueName"),
                        "headimg", u.getString("headImg"), "sex", u.getString("sex"), "mobile", u.getString("mobilePhone"), "mail", u.getString("eMail"),
                        "usertype", String.valueOf(u.getIntValue("chefType")), "ifirst", "0", "power", new JSONArray());
            }
            case "CheckToken": {
                JSONObject u = byAccessToken(s(p, "AccessToken"));
                if (u != null) u.put("woshareChecked", true);
                return session(u);
            }
            case "CheckLogin": {
                String code = s(p, "UserCode");
                JSONObject u = code.isEmpty() ? null : st.find("users", "userName", code);
                return session(u != null && u.getString("accessToken") != null ? u : null);
            }
            default:
                return null;
        }
    }

    JSONObject byAccessToken(String token) {
        return token.isEmpty() ? null : st.find("users", "accessToken", token);
    }

    /** UserSession: success "true" with the user code in errormessage, or "false" with the reason. */
    static JSONObject session(JSONObject u) {
        return obj("success", u == null ? "false" : "true", "errormessage", u == null ? "令牌无效或已过期" : u.getString("userName"));
    }
}
