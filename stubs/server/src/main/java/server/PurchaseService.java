/*
 * The Purchase2 ops first call session(), which finds the user by token and rejects a userID
 * parameter above 0 that differs from that user. The older ops rely on the userID or orderCode
 * sent. place() checks every line before changing anything, then lowers stock, raises salesCount
 * and takes the ordered quantities out of the cart. Detail IDs come from the "order.detailID"
 * counter, seeded with the highest existing detailID. Status moves 1 to 0 by cancel(), which
 * returns stock; 1 to 2 by cash on delivery, after every product is checked for canDelivery; 3 to
 * 4 by receive(); and 4 to 5 once every detail has a comment.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Carts and orders: http://service.example/Api/Purchase2.asmx (token-checked ops of the cart, checkout and order
 * lists) and the older http://shop-service.example/Api/Purchase.asmx (order detail, cash on delivery, logistics).
 * Order status: 0 cancelled, 1 unpaid, 2 awaiting shipment, 3 shipped, 4 received (to evaluate), 5 done.
 * Nothing here marks an order paid; cash on delivery moves an unpaid order to awaiting shipment.
 */
final class PurchaseService extends Service {
    static final String COD = "货到付款";

    PurchaseService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        JSONObject order = st.find("orders", "orderCode", s(p, "orderCode"));
        JSONObject me;
        switch (op) {
            // ---- Purchase2 -----------------------------------------------------------------------------------
            case "getCartInfo2":
                if ((me = session(p, user)) == null) return status(-2, "登录已过期，请重新登录");
                return cart(me.getIntValue("userID"));
            case "AddToCart2": {
                if ((me = session(p, user)) == null) return status(-2, "登录已过期，请重新登录");
                JSONObject pr = st.find("products", "productId", i(p, "productID"));
                int n = Math.max(1, i(p, "pdCount", 1));
                if (pr == null) return fail("商品不存在");
                JSONObject line = cartLine(me.getIntValue("userID"), pr.getIntValue("productId"));
                int have = line == null ? 0 : line.getIntValue("qty");
                if (have + n > pr.getIntValue("stock")) return fail("库存不足");
                if (line == null)
                    st.a("carts").add(line = obj("cartId", st.nextId("carts", "cartId"), "userID", me.getIntValue("userID"), "productId", pr.getIntValue("productId")));
                line.put("qty", have + n);
                return status(1, String.valueOf(line.getIntValue("cartId")));
            }
            case "delUserCartItem2": {
                JSONObject in = json(s(p, "JsonItemList"));
                me = st.userByToken(s(p, "token"));
                if (me == null || (in != null && in.getIntValue("userID") > 0 && in.getIntValue("userID") != me.getIntValue("userID")))
                    return status(-2, "登录已过期，请重新登录");
                if (in == null || in.getJSONArray("data") == null || in.getJSONArray("data").isEmpty()) return fail("请选择要删除的商品");
                int removed = 0;
                for (JSONObject t : Store.objects(in.getJSONArray("data"))) {
                    JSONObject line = cartLine(me.getIntValue("userID"), t.getIntValue("productID"));
                    if (line != null && st.a("carts").remove(line)) removed++;
                }
                return removed > 0 ? status(1, "删除成功") : fail("购物车中没有这些商品");
            }
            case "genOrderbyUserCartInfo2":
            case "genOrderbyCartAndCompany2":
                if ((me = session(p, user)) == null) return status(-2, "登录已过期，请重新登录");
                return place(me.getIntValue("userID"), json(s(p, "CartInfoJson")));
            case "queryAllOrder2": {
                if ((me = session(p, user)) == null) return status(-3, "请先登录");
                int uid = me.getIntValue("userID"), type = i(p, "orderType", 100);
                List<JSONObject> l = Store.newestFirst(st.where("orders", o -> o.getIntValue("userID") == uid
                        && (type == 100 || type <= 0 ? true : o.getIntValue("status") == type)));
                JSONArray r = new JSONArray();
                for (JSONObject o : page(l, i(p, "pageSize"), i(p, "pageIndex"))) r.add(st.orderView(o));
                JSONObject res = ok();
                res.put("orderList", r);
                return res;
            }
            case "cancelOrder2":
                if ((me = session(p, user)) == null) return status(-3, "请先登录");
                if (order == null || order.getIntValue("userID") != me.getIntValue("userID")) return fail("订单不存在");
                return cancel(order) ? status(1, "订单已取消") : fail("该订单不能取消");
            case "confirmOrderApproach2":
                if ((me = session(p, user)) == null) return status(-3, "请先登录");
                if (order == null || order.getIntValue("userID") != me.getIntValue("userID")) return fail("订单不存在");
                return receive(order) ? status(1, "确认收货成功") : fail("该订单还不能确认收货");
            case "submitOrderComment2": {
                if ((me = session(p, user)) == null) return status(-3, "请先登录");
                if (order == null || order.getIntValue("userID") != me.getIntValue("userID")) return fail("订单不存在");
                if (order.getIntValue("status") != 4) return fail("该订单不能评价");
                JSONObject in = json(s(p, "commentList"));
                if (in == null || in.getJSONArray("orderCommentList") == null || in.getJSONArray("orderCommentList").isEmpty())
                    return fail("请填写评价");
                for (JSONObject c : Store.objects(in.getJSONArray("orderCommentList"))) {
                    JSONObject d = detail(order, c.getIntValue("detailID"));
                    if (d == null || d.getBooleanValue("hasCommented")) continue;
                    st.a("evaluations").add(obj("cid", st.nextId("evaluations", "cid"), "productId", d.getIntValue("productID"),
                            "userID", me.getIntValue("userID"), "orderID", order.getIntValue("orderID"), "detailID", d.getIntValue("detailID"),
                            "level", Math.max(1, Math.min(5, c.getIntValue("level"))),
                            "commentContent", c.getString("content") == null ? "" : c.getString("content"), "commentDate", Store.now()));
                    d.put("hasCommented", true);
                }
                boolean all = true;
                for (JSONObject d : Store.objects(order.getJSONArray("orderList"))) all &= d.getBooleanValue("hasCommented");
                if (all) order.put("status", 5);
                return status(1, "评价成功");
            }
            // ---- Purchase (older API) ----------------------------------------------------------------------
            case "getCartInfo":
                return cart(user);
            case "queryOrderDetail":
                if (order == null || order.getIntValue("userID") != user) return fail("订单不存在");
                return st.orderView(order);
            case "getOrderComment": {
                JSONObject o = st.find("orders", "orderID", i(p, "orderID"));
                JSONArray l = new JSONArray();
                if (o != null && o.getIntValue("userID") == user)
                    for (JSONObject d : Store.objects(o.getJSONArray("orderList"))) {
                        JSONObject ev = st.find("evaluations", "detailID", d.getIntValue("detailID"));
                        // no content until rated: the evaluation screen fills in and locks only the rated products
                        l.add(obj("detailID", d.getIntValue("detailID"), "orderID", o.getIntValue("orderID"), "productID", d.getIntValue("productID"),
                                "level", ev == null ? 0 : ev.getIntValue("level"), "content", ev == null ? null : ev.getString("commentContent"),
                                "hasCommented", d.getBooleanValue("hasCommented")));
                    }
                JSONObject r = ok();
                r.put("orderCommentList", l);
                return r;
            }
            case "cancelOrder":
                if (order == null) return fail("订单不存在");
                return cancel(order) ? ok() : fail("该订单不能取消");
            case "confirmOrderApproach":
                if (order == null) return fail("订单不存在");
                return receive(order) ? ok() : fail("该订单还不能确认收货");
            case "confirmOrderPay": {
                if (order == null) return fail("订单不存在");
                int s = order.getIntValue("status");
                if (s == 2 && COD.equals(order.getString("payType"))) return ok();
                if (s != 1) return fail("订单状态不允许货到付款");
                for (JSONObject d : Store.objects(order.getJSONArray("orderList"))) {
                    JSONObject pr = st.find("products", "productId", d.getIntValue("productID"));
                    if (pr != null && !pr.getBooleanValue("canDelivery")) return fail(pr.getString("productName") + " 不支持货到付款");
                }
                order.put("payType", COD);
                order.put("status", 2);
                return ok();
            }
            case "getLogistics": {
                if (order == null) return fail("订单不存在");
                JSONObject r = order.getIntValue("status") >= 3 ? ok() : fail("订单尚未发货");
                return r.fluentPutAll(obj("orderCode", order.getString("orderCode"), "expressCompany", order.getString("expressCompany"),
                        "expressID", order.getString("expressID"), "trackingNumber", order.getString("expressID"),
                        "data", Store.newestFirst(Store.arr(order, "logistics")))); // the app lists them as they come, newest first
            }
            default:
                return null;
        }
    }

    /** The user whose session token was sent (and whose id matches the userID parameter, when one is sent). */
    JSONObject session(Map<String, String> p, int user) {
        JSONObject u = st.userByToken(s(p, "token"));
        if (u == null || (user > 0 && u.getIntValue("userID") != user)) return null;
        return u;
    }

    JSONObject cartLine(int user, int pid) {
        for (JSONObject c : st.list("carts"))
            if (c.getIntValue("userID") == user && c.getIntValue("productId") == pid) return c;
        return null;
    }

    JSONObject cart(int user) {
        JSONArray l = new JSONArray();
        double total = 0;
        for (JSONObject c : st.where("carts", x -> x.getIntValue("userID") == user)) {
            JSONObject pr = st.find("products", "productId", c.getIntValue("productId"));
            if (pr == null) continue;
            l.add(st.productView(pr).fluentPutAll(obj("cartId", c.getIntValue("cartId"), "requireQty", c.getIntValue("qty"), "is_check", false)));
            total += pr.getDoubleValue("price") * c.getIntValue("qty");
        }
        return ok().fluentPutAll(obj("userID", user, "total", Store.money(total), "list", l));
    }

    JSONObject detail(JSONObject order, int detailID) {
        for (JSONObject d : Store.objects(order.getJSONArray("orderList"))) if (d.getIntValue("detailID") == detailID) return d;
        return null;
    }

    /** Builds an order from a PayInfo (pdlist of productID/qty plus the receiver); answers the order code. */
    JSONObject place(int user, JSONObject in) {
        if (in == null || in.getJSONArray("pdlist") == null || in.getJSONArray("pdlist").isEmpty()) return fail("请选择商品");
        String receiver = in.getString("receiver"), phone = in.getString("mobilePhone"), addr = in.getString("address");
        if (blank(receiver) || blank(phone) || blank(addr)) return fail("请填写收货地址");
        List<JSONObject> lines = Store.objects(in.getJSONArray("pdlist"));
        for (JSONObject t : lines) {
            JSONObject pr = st.find("products", "productId", t.getIntValue("productID"));
            if (pr == null) return fail("商品不存在");
            if (t.getIntValue("qty") <= 0) return fail("商品数量错误");
            if (t.getIntValue("qty") > pr.getIntValue("stock")) return fail(pr.getString("productName") + " 库存不足");
        }
        int id = st.nextId("orders", "orderID");
        int detail = 0;
        for (JSONObject o : st.list("orders"))
            for (JSONObject d : Store.objects(o.getJSONArray("orderList"))) detail = Math.max(detail, d.getIntValue("detailID"));
        detail = st.next("order.detailID", detail) ;
        st.next("order.detailID", detail + lines.size());
        JSONObject o = obj("orderID", id, "orderCode", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id),
                "userID", user, "status", 1, "payType", "", "genOrderDate", Store.now(), "receiver", receiver, "mobilePhone", phone);
        Store.pick(o, in, "telephone", "postCode", "province", "city", "area");
        o.fluentPutAll(obj("address", addr, "adressID", in.getIntValue("adressID"), "addressType", "家"));
        JSONArray items = new JSONArray();
        double total = 0;
        int no = 1;
        for (JSONObject t : lines) {
            JSONObject pr = st.find("products", "productId", t.getIntValue("productID"));
            int n = t.getIntValue("qty");
            double price = pr.getDoubleValue("price");
            pr.put("stock", pr.getIntValue("stock") - n);
            pr.put("salesCount", pr.getIntValue("salesCount") + n);
            items.add(obj("detailID", detail++, "orderID", id, "productID", pr.getIntValue("productId"), "no", no++,
                    "productName", pr.getString("productName"), "productImg", pr.getString("imageURL"), "productSmallImg", pr.getString("imageURL"),
                    "price", Store.money(price), "amount", n, "total", Store.money(price * n), "hasCommented", false));
            total += price * n;
            JSONObject line = cartLine(user, pr.getIntValue("productId"));
            if (line != null) {
                if (line.getIntValue("qty") > n) line.put("qty", line.getIntValue("qty") - n);
                else st.a("carts").remove(line);
            }
        }
        o.put("total", Store.money(total));
        o.put("orderList", items);
        st.a("orders").add(o);
        return status(1, o.getString("orderCode"));
    }

    boolean cancel(JSONObject order) {
        if (order.getIntValue("status") != 1) return false;
        order.put("status", 0);
        for (JSONObject d : Store.objects(order.getJSONArray("orderList"))) {
            JSONObject pr = st.find("products", "productId", d.getIntValue("productID"));
            if (pr != null) {
                pr.put("stock", pr.getIntValue("stock") + d.getIntValue("amount"));
                pr.put("salesCount", Math.max(0, pr.getIntValue("salesCount") - d.getIntValue("amount")));
            }
        }
        return true;
    }

    static boolean receive(JSONObject order) {
        if (order.getIntValue("status") != 3) return false;
        order.put("status", 4);
        return true;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
