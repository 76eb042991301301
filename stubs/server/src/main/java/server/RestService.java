package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The JSON POSTs to .../api/menber/{op} (AppUtils.postJson): the distribution ("recommend") links of shared
 * products, the cart lines and orders that came through such a link, and the product of an order for sharing.
 * Requests are {"token":..., "data":...}; answers are {"result":bool, "msg":text, "data":text}, where data is JSON
 * text (the app reads it as a string).
 */
final class RestService {
    final Store st;

    RestService(Store st) {
        this.st = st;
    }

    Object call(String op, String body) {
        JSONObject in = Service.json(body);
        Object data = in == null ? null : in.get("data");
        switch (op) {
            case "GetEncryptParams": {
                JSONArray out = new JSONArray();
                for (JSONObject q : list(data))
                    for (JSONObject l : st.list("recommendLinks"))
                        if (ci(l, "LinkUserId") == ci(q, "LinkUserId") && ci(l, "LinkProductId") == ci(q, "LinkProductId")) out.add(link(l));
                return answer(true, out.isEmpty() ? "该商品未参与分销" : "获取成功", out.toJSONString());
            }
            case "AddCartRecommend": {
                JSONObject q = data instanceof JSONObject ? (JSONObject) data : null;
                if (q == null) return answer(false, "参数错误", "");
                JSONObject cart = st.find("carts", "cartId", ci(q, "CartId"));
                JSONObject l = st.find("recommendLinks", "LinkId", ci(q, "LinkId"));
                if (cart == null || l == null || cart.getIntValue("productId") != l.getIntValue("LinkProductId"))
                    return answer(false, "购物车或分销链接不存在", "");
                st.a("cartRecommends").removeIf(x -> ((JSONObject) x).getIntValue("CartId") == cart.getIntValue("cartId"));
                JSONObject r = link(l);
                r.put("CartId", cart.getIntValue("cartId"));
                r.put("Status", true);
                st.a("cartRecommends").add(r);
                return answer(true, "添加成功", "");
            }
            case "GetCartRecommendStatus": {
                JSONArray out = new JSONArray();
                for (JSONObject q : list(data))
                    for (JSONObject r : st.list("cartRecommends"))
                        if (r.getIntValue("CartId") == ci(q, "CartId") && st.find("carts", "cartId", r.getIntValue("CartId")) != null) out.add(r.clone());
                return answer(true, "获取成功", out.toJSONString());
            }
            case "DeleteCartRecommend": {
                int n = 0;
                for (JSONObject q : list(data)) {
                    int cart = ci(q, "CartId");
                    if (st.a("cartRecommends").removeIf(x -> ((JSONObject) x).getIntValue("CartId") == cart)) n++;
                }
                return answer(n > 0, n > 0 ? "删除成功" : "没有可删除的记录", "");
            }
            case "AddOrderRecommend": {
                int n = 0;
                for (JSONObject q : list(data)) {
                    JSONObject order = st.find("orders", "orderCode", cis(q, "OrderNum"));
                    JSONObject l = st.find("recommendLinks", "LinkId", ci(q, "LinkId"));
                    if (order == null || l == null || !contains(order, l.getIntValue("LinkProductId"))) continue;
                    JSONObject r = link(l);
                    r.put("OrderNum", order.getString("orderCode"));
                    r.put("UserId", order.getIntValue("userID"));
                    st.a("orderRecommends").add(r);
                    n++;
                }
                return answer(n > 0, n > 0 ? "添加成功" : "订单或分销链接不存在", "");
            }
            case "GetParamsByPayCode": {
                JSONObject q = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                JSONObject order = st.find("orders", "orderCode", cis(q, "OrderNum"));
                if (order == null || order.getJSONArray("orderList") == null || order.getJSONArray("orderList").isEmpty())
                    return answer(false, "订单不存在", "");
                int pid = order.getJSONArray("orderList").getJSONObject(0).getIntValue("productID");
                JSONObject pr = st.find("products", "productId", pid);
                if (pr == null) return answer(false, "商品不存在", "");
                JSONObject v = st.productView(pr);
                for (JSONObject r : st.list("orderRecommends"))
                    if (order.getString("orderCode").equals(r.getString("OrderNum")) && r.getIntValue("LinkProductId") == pid)
                        v.put("salesClient", r.getString("Params"));
                return answer(true, "获取成功", v.toJSONString());
            }
            default:
                return null;
        }
    }

    static JSONObject answer(boolean ok, String msg, String data) {
        return Store.obj("result", ok, "msg", msg, "data", data);
    }

    static JSONObject link(JSONObject l) {
        return Store.obj("LinkId", l.getIntValue("LinkId"), "LinkUserId", l.getIntValue("LinkUserId"), "LinkProductId", l.getIntValue("LinkProductId"),
                "Params", l.getString("Params"));
    }

    static boolean contains(JSONObject order, int pid) {
        for (JSONObject d : Store.objects(order.getJSONArray("orderList"))) if (d.getIntValue("productID") == pid) return true;
        return false;
    }

    static java.util.List<JSONObject> list(Object data) {
        if (data instanceof JSONArray) return Store.objects((JSONArray) data);
        java.util.List<JSONObject> l = new java.util.ArrayList<>();
        if (data instanceof JSONObject) l.add((JSONObject) data);
        return l;
    }

    /** Case-insensitive field access: the app sends both "CartId" and fastjson's "cartId". */
    static String cis(JSONObject o, String key) {
        for (Map.Entry<String, Object> e : o.entrySet())
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue() == null ? "" : String.valueOf(e.getValue());
        return "";
    }

    static int ci(JSONObject o, String key) {
        try {
            return (int) Double.parseDouble(cis(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
