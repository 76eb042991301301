package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/** http://service.example/Api/FrontPage.asmx: home page ads, categories, products, the recipe feed, welcome page. */
final class FrontPageService extends Service {
    FrontPageService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        switch (op) {
            case "userLocationHistory": {
                st.a("locations").add(obj("userID", user, "guid", s(p, "guid"), "location", s(p, "location"), "latitude", s(p, "latitude"),
                        "longitude", s(p, "longitude"), "date", Store.now()));
                return ok();
            }
            case "getRecommendInfo": {
                int pos = i(p, "position");
                JSONArray data = new JSONArray();
                for (JSONObject ad : st.where("ads", a -> a.getIntValue("position") == pos)) {
                    JSONObject f = Store.frontData(ad.getIntValue("productId"), ad.getString("title"), ad.getString("description"),
                            ad.getString("image"), ad.getString("url"));
                    data.add(f);
                }
                return result(data);
            }
            case "getFrontPageCatelog": {
                JSONArray data = new JSONArray();
                for (JSONObject c : st.list("categories"))
                    data.add(Store.frontData(c.getIntValue("categoryID"), c.getString("name"), c.getString("description"), c.getString("image"), ""));
                return result(data);
            }
            case "loadProductInfo": {
                JSONArray data = new JSONArray();
                for (JSONObject pr : page(st.list("products"), i(p, "pageSize"), i(p, "pageIndex"))) {
                    JSONObject f = Store.frontData(pr.getIntValue("productId"), pr.getString("productName"), pr.getString("titleAbstract"),
                            pr.getString("imageURL"), "");
                    f.put("showPrice", true);
                    f.put("price", Store.money(pr.getDoubleValue("price")));
                    data.add(f);
                }
                return result(data);
            }
            case "loadMenuData": {
                List<JSONObject> menus = Store.newestFirst(st.where("menus", m -> m.getBooleanValue("finished")));
                JSONArray data = new JSONArray();
                for (JSONObject m : page(menus, i(p, "pageSize"), i(p, "pageIndex"))) {
                    JSONObject f = Store.frontData(m.getIntValue("menuID"), m.getString("menuName"), m.getString("menuDesc"),
                            m.getString("mainImage"), "");
                    f.put("uid", Store.has(m, "favorites", user) ? 1 : -1);
                    f.put("userID", m.getIntValue("userID"));
                    f.put("favoriteCount", Store.count(m, "favorites"));
                    data.add(f);
                }
                return result(data);
            }
            case "loadWelComePage2": {
                JSONObject w = st.root.getJSONObject("welcome");
                return obj("welcomePageUrl", w == null ? "" : w.getString("image"), "welcomePageJump", w == null ? "" : w.getString("jump"));
            }
            default:
                return null;
        }
    }

    static JSONObject result(JSONArray data) {
        return obj("status", "ok", "errorCode", 1, "data", data);
    }
}
