/*
 * Requests payment data from two payment SOAP endpoints through the shared SoapClient. One method
 * checks an order's payment result and two fetch signing data for an app payment. Each sends a
 * small parameter map, returns null on a blank or anyType{} reply, prints the reply, and parses it
 * with fastjson into Status.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Status;

import java.util.HashMap;

/**
 * 支付服务
 */
public class PaymentServiceImpl implements MiscService {

    /**
     * 微信支付是否成功,返回支付结果
     *
     * @param orderCode 订单编号
     * @return 结果
     */
    @Override
    public Status sendFeedback(String orderCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        // WXGetOrderStatus is called on the WXPaySerice.asmx endpoint, and the full Status object
        // is returned to the caller.
        String data = SoapClient.getInstance().callSoapWithProperties("WXGetOrderStatus", "http://ns.example/", "http://service.example/Api/WXPaySerice.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("微信支付是否成功=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 微信支付签名,返回微信支付需要的数据
     *
     * @param orderCode 订单编号
     * @param clientIP  客户端IP
     * @return 微信支付签名
     */
    @Override
    public String getConfigValue(String orderCode, String clientIP) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("clientIP", clientIP);
        String data = SoapClient.getInstance().callSoapWithProperties("WXGetAppSign", "http://ns.example/", "http://service.example/Api/WXPaySerice.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("微信支付签名=" + data);
        // The signing data is carried in the status field of the parsed Status, so the caller gets
        // only that string.
        return JSON.parseObject(data, Status.class).getStatus();
    }

    /**
     * 支付宝支付签名，返回支付宝支付时的签名数据
     *
     * @param order 订单
     * @return 支付宝签名数据
     */
    @Override
    public String getStringResource(String order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order", order);
        // CreateAppPay is called on AlipayService.asmx with the order string under the key order.
        // Its signature is likewise read from the status field.
        String data = SoapClient.getInstance().callSoapWithProperties("CreateAppPay", "http://ns.example/", "http://service.example/Api/AlipayService.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("支付宝支付签名=" + data);
        return JSON.parseObject(data, Status.class).getStatus();
    }
}
