/*
 * Reads userID (default -1) and looks up that user before dispatching on op, then reads and
 * changes the store's lists in place (devices, users, logins, favoriteProducts, notifications,
 * addresses and feedback). login() lets a non-third-party sign-in through only when the matching
 * user carries the woshareChecked flag, and removes that flag so it counts once. A third-party
 * sign-in creates the user on first use. Each sign-in is added to logins and answered with the
 * user view merged with a token. A notification type below 0 or above 4 matches every message.
 * After adding, deleting or saving addresses, ensureDefault() marks the first one default if the
 * user has addresses but none is default. Unknown ops return null.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * http://shop-service.example/Api/personal.asmx: login binding, profiles, fans and follows, favourite products,
 * notifications, shipping addresses, feedback, avatar/cover uploads, device guid and the chat account.
 */
final class PersonalService extends Service {
    PersonalService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        JSONObject u = st.user(user);
        switch (op) {
            case "bindGUIDandUserID2":
                return login(json(s(p, "personalInfo")), p);
            case "getUUIDbyDeviceInfo": {
                String dev = s(p, "deviceID");
                JSONObject d = dev.isEmpty() ? null : st.find("devices", "deviceID", dev);
                if (d == null) st.a("devices").add(d = obj("deviceID", dev, "deviceType", i(p, "deviceType"), "guid", UUID.randomUUID().toString()));
                d.put("location", s(p, "location"));
                return d.getString("guid");
            }
            case "getPersonalInfo":
                if (u == null) return new JSONObject();
                return st.userView(u, user);
            case "uploadPersonalInfo": {
                JSONObject in = json(s(p, "personalInfo"));
                JSONObject t = in == null ? null : st.user(in.getIntValue("userID"));
                if (t == null) return status(-3, "用户不存在");
                for (String k : new String[]{"nickName", "sex", "description", "headImg", "sFaceImg", "mobilePhone", "eMail",
                        "userTrueName", "restaurant", "specialSkill"}) {
                    String v = in.getString(k);
                    if (v != null && !v.isEmpty()) t.put(k, v);
                }
                if (!blank(in.getString("userNickName"))) t.put("nickName", in.getString("userNickName"));
                return status(1, "修改成功");
            }
            case "uploadHeadImg":
            case "uploadBackgroundImg": {
                String url = st.upload(s(p, "fileBytes"), s(p, "fileName"));
                if (url != null && u != null) u.put(op.equals("uploadHeadImg") ? "headImg" : "sFaceImg", url);
                return Store.image(url);
            }
            case "StartHuanxing": {
                if (u == null) return status(-3, "请先登录");
                if (blank(u.getString("hxUserName"))) {
                    u.put("hxUserName", "tf_user_" + user);
                    u.put("hxPass", UUID.randomUUID().toString().substring(0, 8));
                }
                return ok().fluentPutAll(obj("hxUserName", u.getString("hxUserName"), "hxPass", u.getString("hxPass")));
            }
            case "myFans":
                return users(st.fans(user), p, user);
            case "myFavorite":
                return users(st.following(user), p, user);
            case "myFavoriteProduct": {
                JSONArray l = new JSONArray();
                List<JSONObject> favs = Store.newestFirst(st.where("favoriteProducts", f -> f.getIntValue("userID") == user));
                for (JSONObject f : page(favs, i(p, "pageSize"), i(p, "pageIndex"))) {
                    JSONObject pr = st.find("products", "productId", f.getIntValue("productId"));
                    if (pr != null) l.add(st.productView(pr));
                }
                return ok().fluentPutAll(obj("userID", user, "list", l));
            }
            case "getNotification": {
                int type = i(p, "notificationType");
                List<JSONObject> l = Store.newestFirst(st.where("notifications", n -> n.getIntValue("ownerUserID") == user && ofType(n, type)));
                JSONArray r = new JSONArray();
                for (JSONObject n : page(l, i(p, "pageSize"), i(p, "pageIndex"))) r.add(st.notification(n));
                return obj("ownerUserID", user, "unreadCount", unread(user, type), "notificationList", r);
            }
            case "getNewNotificationCount": {
                return obj("ownerUserID", user, "unreadCount", unread(user, i(p, "notificationType", -1)), "notificationList", new JSONArray());
            }
            case "readNotificationByType": {
                int type = i(p, "msgType");
                for (JSONObject n : st.where("notifications", n -> n.getIntValue("ownerUserID") == user && ofType(n, type))) n.put("hasRead", true);
                return ok();
            }
            case "removeNotificationByType": {
                int type = i(p, "msgType");
                st.a("notifications").removeAll(st.where("notifications", n -> n.getIntValue("ownerUserID") == user && ofType(n, type)));
                return ok();
            }
            case "removeNotification": {
                JSONObject n = st.find("notifications", "iD", i(p, "notificationID"));
                if (n == null || n.getIntValue("ownerUserID") != user) return fail("消息不存在");
                st.a("notifications").remove(n);
                return ok();
            }
            case "getAddressInfo": {
                JSONArray l = new JSONArray();
                for (JSONObject a : st.where("addresses", a -> a.getIntValue("userID") == user && a.getBooleanValue("defaultAddress"))) l.add(a.clone());
                for (JSONObject a : st.where("addresses", a -> a.getIntValue("userID") == user && !a.getBooleanValue("defaultAddress"))) l.add(a.clone());
                return ok().fluentPutAll(obj("userID", user, "data", l));
            }
            case "setAddressInfo":
                return saveAddresses(json(s(p, "addressInfo")));
            case "delAddressInfo": {
                JSONObject a = address(user, i(p, "addressID"));
                if (a == null) return fail("地址不存在");
                st.a("addresses").remove(a);
                ensureDefault(user);
                return status(1, "删除成功");
            }
            case "setDefaultAddress": {
                JSONObject a = address(user, i(p, "addressID"));
                if (a == null) return fail("地址不存在");
                for (JSONObject x : st.where("addresses", x -> x.getIntValue("userID") == user)) x.put("defaultAddress", x == a);
                return status(1, "设置成功");
            }
            case "userFeedback": {
                String text = s(p, "feedback");
                if (text.isEmpty()) return fail("请填写反馈内容");
                st.a("feedback").add(obj("id", st.nextId("feedback", "id"), "userID", user, "guid", s(p, "guid"), "feedback", text,
                        "clientType", i(p, "clientType"), "location", s(p, "location"), "date", Store.now()));
                return status(1, "感谢您的反馈");
            }
            default:
                return null;
        }
    }

    /** Third-party sign-in (thirdType 1 WeChat, 2 Weibo, 3 QQ) registers on first use; WoShare (beThirdLogin 0) needs a checked token. */
    JSONObject login(JSONObject in, Map<String, String> p) {
        if (in == null) return fail("登录信息错误");
        String name = in.getString("userName");
        if (blank(name)) return fail("登录信息错误");
        boolean third = in.getIntValue("beThirdLogin") == 1;
        int type = in.getIntValue("thirdType");
        JSONObject u = null;
        for (JSONObject x : st.list("users"))
            if (name.equals(x.getString("userName")) && (!third || x.getIntValue("thirdType") == type)) u = x;
        if (!third) {
            if (u == null || !u.getBooleanValue("woshareChecked")) return fail("沃享账号未验证，请重新登录");
            u.remove("woshareChecked");
        } else if (type < 1 || type > 3) {
            return fail("不支持的登录方式");
        } else if (u == null) {
            String nick = !blank(in.getString("nickName")) ? in.getString("nickName") : in.getString("userNickName");
            u = obj("userID", st.nextId("users", "userID"), "userName", name, "nickName", blank(nick) ? name : nick,
                    "headImg", in.getString("headImg") == null ? "" : in.getString("headImg"), "sFaceImg", "", "sex", "", "description", "",
                    "thirdType", type, "beThirdLogin", 1, "chefType", 0, "createDate", Store.now());
            st.a("users").add(u);
        }
        String token = st.token(u);
        st.a("logins").add(obj("guid", s(p, "guid"), "deviceID", s(p, "deviceID"), "deviceType", i(p, "deviceType"),
                "userID", u.getIntValue("userID"), "date", Store.now()));
        JSONObject view = st.userView(u, 0);
        return obj().fluentPutAll(view).fluentPutAll(obj("errorCode", 1, "status", "ok", "token", token, "user", view));
    }

    JSONObject users(List<Integer> ids, Map<String, String> p, int viewer) {
        JSONArray l = new JSONArray();
        for (int id : page(Store.newestFirst(ids), i(p, "pageSize"), i(p, "pageIndex"))) {
            JSONObject x = st.user(id);
            if (x != null) l.add(st.userView(x, viewer));
        }
        return ok().fluentPutAll(obj("userList", l));
    }

    static boolean ofType(JSONObject n, int type) {
        return type < 0 || type > 4 || n.getIntValue("msgType") == type;
    }

    int unread(int user, int type) {
        return st.where("notifications", n -> n.getIntValue("ownerUserID") == user && !n.getBooleanValue("hasRead") && ofType(n, type)).size();
    }

    JSONObject address(int user, int id) {
        JSONObject a = st.find("addresses", "addressID", id);
        return a != null && a.getIntValue("userID") == user ? a : null;
    }

    void ensureDefault(int user) {
        List<JSONObject> l = st.where("addresses", x -> x.getIntValue("userID") == user);
        if (!l.isEmpty() && l.stream().noneMatch(x -> x.getBooleanValue("defaultAddress"))) l.get(0).put("defaultAddress", true);
    }

    /**
     * AdressList JSON ({userID, data:[Adress]}): addressID <= 0 adds (or reuses an identical one), otherwise updates: an
     * update stores the record as sent (the edit form sends province, city and street as one address text, no province/city).
     */
    JSONObject saveAddresses(JSONObject in) {
        if (in == null || in.getJSONArray("data") == null || in.getJSONArray("data").isEmpty()) return fail("地址信息错误");
        int last = 0;
        for (JSONObject a : Store.objects(in.getJSONArray("data"))) {
            int user = a.getIntValue("userID") > 0 ? a.getIntValue("userID") : in.getIntValue("userID");
            if (st.user(user) == null) return status(-3, "请先登录");
            if (blank(a.getString("receiver")) || blank(a.getString("mobilePhone")) || blank(a.getString("address")))
                return fail("请填写收货人、电话和地址");
            JSONObject rec = a.getIntValue("addressID") > 0 ? address(user, a.getIntValue("addressID")) : null;
            if (a.getIntValue("addressID") > 0 && rec == null) return fail("地址不存在");
            if (rec == null)
                for (JSONObject x : st.where("addresses", y -> y.getIntValue("userID") == user))
                    if (a.getString("receiver").equals(x.getString("receiver")) && a.getString("mobilePhone").equals(x.getString("mobilePhone"))
                            && a.getString("address").equals(x.getString("address"))) rec = x;
            if (rec == null) st.a("addresses").add(rec = obj("addressID", st.nextId("addresses", "addressID"), "userID", user));
            boolean update = a.getIntValue("addressID") > 0;
            for (String k : new String[]{"receiver", "mobilePhone", "telephone", "province", "city", "area", "address", "postCode", "addressType"})
                if (a.getString(k) != null || update) rec.put(k, a.getString(k) == null ? "" : a.getString(k));
            boolean def = a.getBooleanValue("defaultAddress");
            if (def) for (JSONObject x : st.where("addresses", x -> x.getIntValue("userID") == user)) x.put("defaultAddress", false);
            rec.put("defaultAddress", def);
            ensureDefault(user);
            last = rec.getIntValue("addressID");
        }
        return ok().fluentPutAll(obj("addressID", last));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
