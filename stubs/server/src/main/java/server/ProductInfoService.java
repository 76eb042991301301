/*
 * Looks up the product for productID once, then dispatches on op; lists go through page() and
 * productView(). A review class selects levels by the character it contains (好 four and up, 中 two
 * or three, 差 one or less, anything else all). Adding a favourite twice is refused. Unknown ops
 * return null.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/** http://shop-service.example/Api/productInfo.asmx: product detail, lists, search, reviews, share link, favourites. */
final class ProductInfoService extends Service {
    ProductInfoService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        int pid = i(p, "productID");
        JSONObject pr = st.find("products", "productId", pid);
        switch (op) {
            case "productDetailInfo": {
                if (pr == null) return fail("商品不存在");
                JSONObject o = st.productView(pr);
                o.put("hasFavorite", favorite(user, pid) != null);
                return o;
            }
            case "productCommentInfo2": {
                String cls = s(p, "commentClass");
                List<JSONObject> ev = Store.newestFirst(st.where("evaluations", e -> e.getIntValue("productId") == pid && inClass(e.getIntValue("level"), cls)));
                JSONArray l = new JSONArray();
                for (JSONObject e : page(ev, i(p, "pageSize"), i(p, "pageIndex"))) {
                    int uid = e.getIntValue("userID");
                    l.add(obj("cid", e.getIntValue("cid"), "uerID", uid, "userName", st.nick(uid), "headImage", st.head(uid),
                            "commentContent", e.getString("commentContent"), "commentDate", e.getString("commentDate"), "parentID", 0,
                            "level", e.getIntValue("level")));
                }
                return ok().fluentPutAll(obj("commentCount", ev.size(), "data", l));
            }
            case "GetProductShareInfo": {
                return obj("productID", pid, "errorCode", pr == null ? -1 : 1,
                        "linkInfo", pr == null ? "" : "http://m.shop.example/shop/product_item.aspx?PID=" + pid);
            }
            case "getInfo": {
                int type = i(p, "productType");
                return products(st.where("products", x -> type <= 0 || x.getIntValue("categoryID") == type), p, type, user);
            }
            case "search": {
                String k = s(p, "keyString");
                return products(st.where("products", x -> matches(k, x.getString("productName"), x.getString("titleAbstract"),
                        x.getString("pdescription"))), p, 0, user);
            }
            case "addFavoriteProduct": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (pr == null) return fail("商品不存在");
                if (favorite(user, pid) != null) return fail("您已收藏过该商品");
                st.a("favoriteProducts").add(obj("userID", user, "productId", pid, "date", Store.now()));
                return status(1, "收藏成功");
            }
            default:
                return null;
        }
    }

    JSONObject favorite(int user, int pid) {
        for (JSONObject f : st.list("favoriteProducts"))
            if (f.getIntValue("userID") == user && f.getIntValue("productId") == pid) return f;
        return null;
    }

    static boolean inClass(int level, String cls) {
        if (cls.contains("好")) return level >= 4;
        if (cls.contains("中")) return level == 2 || level == 3;
        if (cls.contains("差")) return level <= 1;
        return true;
    }

    /** ProductList; paging reads pageSize and pageCount (the page index) or pageIndex. */
    JSONObject products(List<JSONObject> all, Map<String, String> p, int type, int user) {
        JSONArray l = new JSONArray();
        for (JSONObject x : page(all, i(p, "pageSize"), i(p, "pageCount", i(p, "pageIndex")))) l.add(st.productView(x));
        return ok().fluentPutAll(obj("QType", type, "userID", user, "list", l));
    }
}
