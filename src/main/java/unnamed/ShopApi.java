/*
 * Wraps shop operations of the same SOAP service behind ProductService: orders, cart, product
 * details, search, favourites and addresses. Each method builds a params map and calls the
 * SoapClient singleton against a purchase, product-info or personal endpoint. A reply that is
 * blank or "anyType{}" returns null. Any other reply is parsed with fastjson into a model type.
 * getProduct, getProductList, searchProducts and addFavoriteProduct take the userID from
 * AppConfig.currentUser rather than from an argument. All but addFavoriteProduct also attach
 * AppConfig.guid, so that global state should be set before these calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.AdressList;
import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.DeliveryStatus;
import com.cytavan.tastefashion.model.EvaluateList;
import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.ProductEvaluateList;
import com.cytavan.tastefashion.model.ProductLink;
import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;

import java.util.HashMap;

public class ShopApi implements ProductService{

	/**
	 * Calls the remote getOrderComment method with the user and order IDs, and parses the reply as
	 * an EvaluateList.
	 */
	@Override
	public EvaluateList getProductEvaluates(int userID, int orderID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("orderID", orderID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getOrderComment", "http://api-ns.example/",
				 "http://shop-service.example/Api/Purchase.asmx", params);
		
		EvaluateList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("获得评价="+json);
			result = JSON.parseObject(json, EvaluateList.class);
		}
		return result;
	}

	@Override
	public Order getOrderDetail(int userID, String orderCode) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("orderCode", orderCode);
		
		String json = SoapClient.getInstance().callSoapWithProperties("queryOrderDetail", "http://api-ns.example/",
				 "http://shop-service.example/Api/Purchase.asmx", params);
		
		Order result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("获得订单详情="+json);
			result = JSON.parseObject(json, Order.class);
		}
		return result;
	}

	@Override
	public Product getProduct(int productID) {
		HashMap<String, Object> params = new HashMap<>();
		// The userID depends on three cases. With no current user, -1 is sent. A user with ID 42
		// sends 42. A user whose ID is 0 sends no userID key at all, because the inner check fails
		// and the else branch belongs only to the null test.
		User user = AppConfig.currentUser;
		if(user != null){
			if(user.getUserID() != 0 ){
				params.put("userID", user.getUserID());
			}
		}else {
			params.put("userID", -1);
		}
		
		// AppConfig.guid is read when the call is made, so a guid changed later only affects later
		// calls.
		params.put("guid", AppConfig.guid);
		params.put("productID", productID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("productDetailInfo", "http://api-ns.example/",
				 "http://shop-service.example/Api/productInfo.asmx", params);
		
		Product result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("商品详情="+json);
			result = JSON.parseObject(json, Product.class);
		}
		return result;
	}

	@Override
	public ProductEvaluateList getProductEvaluateList(int productID, int pageSize, int pageIndex, String evaluateType) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("productID", productID);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		// evaluateType is sent as a string under the key "commentClass".
		params.put("commentClass", evaluateType);
		
		String json = SoapClient.getInstance().callSoapWithProperties("productCommentInfo2", "http://api-ns.example/",
				 "http://shop-service.example/Api/productInfo.asmx", params);
		
		ProductEvaluateList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("商品评价"+evaluateType+"="+json);
			result = JSON.parseObject(json, ProductEvaluateList.class);
		}
		return result;
	}

	@Override
	public ProductLink getProductLink(int userID, int shareType, int productID, String guid,String location) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("guid", AppConfig.guid);
		params.put("shareType", shareType);
		params.put("productID", productID);
		// This put replaces the AppConfig.guid entry added above, so the guid argument is the one
		// sent. The userID also comes from the caller here, not from AppConfig.currentUser.
		params.put("guid", guid);
		params.put("location",location);
		
		String json = SoapClient.getInstance().callSoapWithProperties("GetProductShareInfo", "http://api-ns.example/",
				"http://shop-service.example/Api/productInfo.asmx", params);
		
		ProductLink result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("获得分享链接="+json);
			result = JSON.parseObject(json, ProductLink.class);
		}
		return result;
	}

	@Override
	public ProductList getProductList(int productID, int pageSize, int pageIndex) {
		HashMap<String, Object> params = new HashMap<>();
		User user = AppConfig.currentUser;
		if(user != null){
			if(user.getUserID() != 0 ){
				params.put("userID", user.getUserID());
			}
		}else {
			params.put("userID", -1);
		}
		
		params.put("guid", AppConfig.guid);
		// productID is sent under the key "productType", and pageIndex under "pageCount". userID
		// follows the same three cases as in getProduct.
		params.put("productType", productID);
		params.put("pageSize", pageSize);
		params.put("pageCount", pageIndex);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getInfo", "http://api-ns.example/",
				"http://shop-service.example/Api/productInfo.asmx", params);
		
		ProductList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("商品详情="+json);
			result = JSON.parseObject(json, ProductList.class);
		}
		return result;
	}

	/**
	 * Uses the same userID cases as getProduct. pageCount and keyString are passed on unchanged,
	 * along with the global guid.
	 */
	@Override
	public ProductList searchProducts(String keyString, int pageSize, int pageCount) {
		HashMap<String, Object> params = new HashMap<>();
		User user = AppConfig.currentUser;
		if(user != null){
			if(user.getUserID() != 0 ){
				params.put("userID", user.getUserID());
			}
		}else {
			params.put("userID", -1);
		}
		params.put("keyString", keyString);
		params.put("pageSize", pageSize);
		params.put("pageCount", pageCount);
		params.put("guid", AppConfig.guid);
		
		String json = SoapClient.getInstance().callSoapWithProperties("search", "http://api-ns.example/",
				 "http://shop-service.example/Api/productInfo.asmx", params);
		
		ProductList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("搜索商品="+json);
			result = JSON.parseObject(json, ProductList.class);
		}
		return result;
	}

	/**
	 * Builds the same call as PersonalApi.setAddressInfo: the remote setAddressInfo method on the
	 * personal endpoint.
	 */
	@Override
	public Status setAddressInfo(String addressInfo) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("addressInfo", addressInfo);
		
		String json = SoapClient.getInstance().callSoapWithProperties("setAddressInfo", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("提交收货地址="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Calls the remote getCartInfo method on the purchase endpoint and parses the reply as
	 * CarInfo.
	 */
	@Override
	public CarInfo getCartInfo(int userID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getCartInfo", "http://api-ns.example/",
				 "http://shop-service.example/Api/Purchase.asmx", params);
		
		CarInfo result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("得到购物车="+json);
			result = JSON.parseObject(json, CarInfo.class);
		}
		return result;
	}

	/**
	 * Identifies the order by orderCode alone. No userID is sent.
	 */
	@Override
	public Status cancelOrder(String orderCode) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("orderCode", orderCode);
		
		String json = SoapClient.getInstance().callSoapWithProperties("cancelOrder", "http://api-ns.example/",
				 "http://shop-service.example/Api/Purchase.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("取消订单="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Calls the remote getAddressInfo method on the personal endpoint, not the purchase one, and
	 * parses the reply as an AdressList.
	 */
	@Override
	public AdressList getAddressList(int userID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getAddressInfo", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		AdressList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("获取收货地址="+json);
			result = JSON.parseObject(json, AdressList.class);
		}
		return result;
	}

	/**
	 * Calls the remote confirmOrderApproach method with only the orderCode. The result comes back
	 * as a Status, or null.
	 */
	@Override
	public Status confirmOrderApproach(String orderCode) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("orderCode", orderCode);
		
		String json = SoapClient.getInstance().callSoapWithProperties("confirmOrderApproach", "http://api-ns.example/",
				  "http://shop-service.example/Api/Purchase.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("确认收货="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Uses the same three userID cases as getProduct but sends no guid. With no current user, -1
	 * goes to the service as the userID.
	 */
	@Override
	public Status addFavoriteProduct(int productID) {
		HashMap<String, Object> params = new HashMap<>();
		User user = AppConfig.currentUser;
		if(user != null){
			if(user.getUserID() != 0 ){
				params.put("userID", user.getUserID());
			}
		}else {
			params.put("userID", -1);
		}
		params.put("productID", productID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("addFavoriteProduct", "http://api-ns.example/",
				 "http://shop-service.example/Api/productInfo.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("收藏商品="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Calls the remote confirmOrderPay method with only an orderCode, so the caller must already
	 * hold the code of an existing order.
	 */
	@Override
	public Status placeOrder(String orderCode) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("orderCode", orderCode);
		
		String json = SoapClient.getInstance().callSoapWithProperties("confirmOrderPay", "http://api-ns.example/",
				 "http://shop-service.example/Api/Purchase.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("未付款改成已付款="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Calls the remote getLogistics method for the given orderCode and parses the reply as
	 * DeliveryStatus.
	 */
	@Override
	public DeliveryStatus getDeliveryStatus(String orderCode) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("orderCode", orderCode);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getLogistics", "http://api-ns.example/",
				 "http://shop-service.example/Api/Purchase.asmx", params);
		
		DeliveryStatus result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("获得订单详情="+json);
			result = JSON.parseObject(json, DeliveryStatus.class);
		}
		return result;
	}


}
