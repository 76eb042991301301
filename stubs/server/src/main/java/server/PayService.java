/*
 * Answers the payment calls for stored orders. CreateAppPay and WXGetAppSign accept only an order
 * whose status is 1. Each records on that order which payment channel was asked for, and returns
 * parameter JSON built from the "payment" config and signed with HMAC-SHA256 by sign().
 * WXGetAppSign also sets a prepayId on the order when it has none. WXGetOrderStatus reports paid
 * for status 2 or higher, unless payType is cash on delivery. Unknown ops return null.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * http://service.example/Api/AlipayService.asmx and WXPaySerice.asmx: payment parameters for a stored unpaid order
 * and the order's stored payment state. Nothing here marks an order paid.
 */
final class PayService extends Service {
    PayService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        switch (op) {
            case "CreateAppPay": {
                JSONObject o = payable(s(p, "order"));
                if (o == null) return fail("订单不存在或不能支付");
                JSONObject cfg = config();
                JSONObject a = obj("partner", cfg.getString("alipayPartner"), "seller_id", cfg.getString("alipaySeller"),
                        "out_trade_no", o.getString("orderCode"), "subject", subject(o), "body", subject(o), "total_fee", o.getString("total"),
                        "notify_url", cfg.getString("notifyUrl"), "service", "mobile.securitypay.pay", "payment_type", "1",
                        "_input_charset", "utf-8", "it_b_pay", "30m");
                a.put("sign", sign(a.toJSONString()));
                a.put("sign_type", "RSA");
                o.put("payRequest", "alipay");
                return status(1, a.toJSONString());
            }
            case "WXGetAppSign": {
                JSONObject o = payable(s(p, "orderCode"));
                if (o == null) return fail("订单不存在或不能支付");
                JSONObject cfg = config();
                if (o.getString("prepayId") == null) o.put("prepayId", "wx" + System.currentTimeMillis() + o.getIntValue("orderID"));
                o.put("payRequest", "wechat");
                o.put("clientIP", s(p, "clientIP"));
                JSONObject w = obj("appid", cfg.getString("wxAppId"), "partnerid", cfg.getString("wxPartnerId"), "prepayid", o.getString("prepayId"),
                        "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                w.put("sign", sign(w.toJSONString()));
                return status(1, w.toJSONString());
            }
            case "WXGetOrderStatus": {
                JSONObject o = st.find("orders", "orderCode", s(p, "orderCode"));
                if (o == null) return fail("订单不存在");
                int s = o.getIntValue("status");
                boolean paid = s >= 2 && !PurchaseService.COD.equals(o.getString("payType"));
                return paid ? status(1, "支付成功") : status(-1, s == 0 ? "订单已取消" : "订单未支付");
            }
            default:
                return null;
        }
    }

    /** The unpaid order with this code (payment parameters are handed out only for those). */
    JSONObject payable(String code) {
        JSONObject o = st.find("orders", "orderCode", code);
        return o != null && o.getIntValue("status") == 1 ? o : null;
    }

    String subject(JSONObject o) {
        StringBuilder b = new StringBuilder();
        for (JSONObject d : Store.objects(o.getJSONArray("orderList"))) b.append(b.length() > 0 ? "、" : "").append(d.getString("productName"));
        return b.toString();
    }

    JSONObject config() {
        JSONObject c = st.root.getJSONObject("payment");
        return c == null ? new JSONObject() : c;
    }

    String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            String key = config().getString("signKey");
            mac.init(new SecretKeySpec((key == null ? "shop" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
