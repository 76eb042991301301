/*
 * Sends cart and order requests to a remote SOAP service and turns each reply into a model object.
 * Each method puts its arguments into a String-keyed map, calls one named operation at the
 * Purchase2.asmx endpoint through the SoapClient singleton, and parses the reply text with
 * fastjson into CarInfo, OrderList or Status. No state is kept between calls: every method builds
 * its own map and locals. A reply that is blank or is exactly the text anyType{} gives null. Every
 * request carries token and location, and all but delUserCartItem also carry clientType.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.OrderList;
import com.cytavan.tastefashion.model.Status;

import java.util.HashMap;
import java.util.Map;

public class PurchaseServiceImpl implements OrderService{

    /**
     * Fetches userID's cart as a CarInfo. The four arguments make up the whole request, each under
     * a key spelled like its parameter, so renaming a key here changes what the remote operation
     * receives.
     */
    @Override
    public CarInfo getCartItemInfo(int userID, int clientType, String token, String location) {
        // 获得购物车
        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);

        CarInfo carinfo = null;
        // The namespace and endpoint are the same for every method in this class. Only the
        // operation name differs, and pointing a method at another operation needs only this line
        // changed.
        final String soapMethod = "getCartInfo2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        // The client is fetched through getInstance on every call, so this class keeps no
        // reference of its own. The call returns the reply text directly.
        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        // Parsing happens only when isBlank is false and the text is not exactly anyType{}.
        // Otherwise carinfo stays null. The equals test is exact and case-sensitive, so any other
        // text, even with extra spaces, goes on to the parser.
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            // The raw reply is printed before parsing, so it shows in the output even when
            // parseObject then throws.
            System.out.println("获得购物车2=" + ret);
            // fastjson fills CarInfo from the reply's fields. Text that is not valid JSON makes
            // parseObject throw, and nothing here catches it, so the exception reaches the caller.
            carinfo = JSON.parseObject(ret, CarInfo.class);
        }
        return carinfo;

    }

    /**
     * Fetches one page of orders of one orderType. pageSize and pageIndex are passed through
     * unchanged, so whether pages count from 0 or 1, and any upper limit, is decided by the
     * service.
     */
    @Override
    public OrderList getOrderList(int userID, int orderType, int pageSize, int pageIndex, int clientType, String location, String token) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderType", orderType);
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);


        OrderList orderlist = null;
        final String soapMethod = "queryAllOrder2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            // The printed line puts orderType in brackets ahead of the reply, so with orderType 3
            // the output shows 3 before the JSON. This separates logs of lists fetched for
            // different types.
            System.out.println("获得订单列表2=（" + orderType + ")" + ret);
            orderlist = JSON.parseObject(ret, OrderList.class);
        }
        return orderlist;

    }

    /**
     * Asks the service to add pdCount units of productID to userID's cart and returns its Status.
     * pdCount is not checked here, so zero or negative counts are sent as they are.
     */
    @Override
    public Status addToCart(int userID, int productID, int pdCount, int clientType, String token, String location) {  //放入购物车

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("productID", productID);
        paramMap.put("pdCount", pdCount);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);

        Status status = null;
        final String soapMethod = "AddToCart2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("添加购物车2=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;
    }

    /**
     * commentList is a single String, not a collection, so the caller must serialize all comments
     * for the order before calling. orderCode names the order being reviewed.
     */
    @Override
    public Status submitOrderComment(int userID, String orderCode, String commentList, int clientType, String location, String token) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderCode", orderCode);
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("commentList", commentList);
        paramMap.put("token", token);
        paramMap.put("location", location);


        Status status = null;
        final String soapMethod = "submitOrderComment2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("提交用户对订单的评价2=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;
    }

    /**
     * Identifies the order by the orderCode string together with userID, and returns the service's
     * Status for the cancel request.
     */
    @Override
    public Status cancelOrder(String orderCode, int userID, int clientType, String location, String token) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderCode", orderCode);
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);


        Status status = null;
        final String soapMethod = "cancelOrder2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("取消订单2=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * The cart goes as a JSON string under the capitalised key CartInfoJson. totalPrice is a
     * String, so the price text is sent exactly as formatted by the caller with no numeric check.
     * The printed label marks this as the non-split order path.
     */
    @Override
    public Status genOrderByUserCartInfo(String cartInfoJson, String totalPrice, int userID, int clientType, String location, String token) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("CartInfoJson", cartInfoJson);
        paramMap.put("totalPrice", totalPrice);
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);


        Status status = null;
        final String soapMethod = "genOrderbyUserCartInfo2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("生成订单2（非拆单）=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Sends no userID or clientType. The items to remove go as the string itemList under the key
     * JsonItemList, so token is the only value in this request that ties it to a user.
     */
    @Override
    public Status delUserCartItem(String itemList, String token, String location) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("JsonItemList", itemList);
        paramMap.put("token", token);
        paramMap.put("location", location);

        Status status = null;
        final String soapMethod = "delUserCartItem2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("删除购物车2=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;
    }

    /**
     * Calls the remote operation confirmOrderApproach2, whose name differs from this method's. The
     * request has the same five keys as cancelOrder, so the two calls differ only in the operation
     * invoked.
     */
    @Override
    public Status confirmReceipt(String orderCode, int userID, int clientType, String location, String token) {
        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderCode", orderCode);
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);


        Status status = null;
        final String soapMethod = "confirmOrderApproach2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("确认收货2=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Takes and sends exactly the same six entries as genOrderByUserCartInfo and calls
     * genOrderbyCartAndCompany2. The printed label marks this as the split-order path, so choosing
     * between the two methods chooses which remote operation builds the order.
     */
    @Override
    public Status genOrderByCartAndCompany(String cartInfoJson, String totalPrice, int userID, int clientType, String location, String token) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("CartInfoJson", cartInfoJson);
        paramMap.put("totalPrice", totalPrice);
        paramMap.put("userID", userID);
        paramMap.put("clientType", clientType);
        paramMap.put("token", token);
        paramMap.put("location", location);


        Status status = null;
        final String soapMethod = "genOrderbyCartAndCompany2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Purchase2.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("生成订单2(拆单)=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }
}
