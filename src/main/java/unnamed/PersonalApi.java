/*
 * Wraps personal-account operations of a remote SOAP service behind the UserService methods, with
 * one remote method per Java method. Each method copies its arguments into a fresh HashMap under
 * the remote parameter names. It then sends that map through the shared SoapClient singleton,
 * naming the remote method, a namespace and an endpoint. A reply that is blank or exactly
 * "anyType{}" yields null, so callers must check for null. Any other reply is usually printed and
 * parsed with fastjson into a model object. The class has no fields, so calls share only the
 * SoapClient instance and can be made in any order.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Huanxin;
import com.cytavan.tastefashion.model.LoginStatus;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.NotificationList;
import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.model.UserList;
import com.cytavan.tastefashion.model.UserLoginResult;

import java.util.HashMap;

public class PersonalApi implements UserService{

	/**
	 * Sends only the userID. The params map is created inside each call, so two concurrent calls
	 * never share parameter state.
	 */
	@Override
	public Huanxin getHuanxinInfo(int userID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		
		// The first argument picks the remote method, the second the namespace and the third the
		// endpoint. Every method in this class uses the same namespace string.
		String json = SoapClient.getInstance().callSoapWithProperties("StartHuanxing", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		Huanxin result = null;
		// A reply that is blank or exactly "anyType{}" counts as no data, so result stays null and
		// null is returned.
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("环信="+json);
			// fastjson fills the fields of Huanxin from the JSON. Malformed JSON makes parseObject
			// throw instead of returning null, and this method does not catch it.
			result = JSON.parseObject(json, Huanxin.class);
		}
		return result;
	}

	/**
	 * Sends personalInfo, guid and the device and location details to the remote
	 * bindGUIDandUserID2 method. A null return means the reply was blank or "anyType{}".
	 */
	@Override
	public LoginStatus login(String personalInfo, String guid, int deviceType, String deviceID, String location) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("personalInfo", personalInfo);
		params.put("guid", guid);
		params.put("deviceType", deviceType);
		params.put("deviceID", deviceID);
		params.put("location", location);
		
		String json = SoapClient.getInstance().callSoapWithProperties("bindGUIDandUserID2", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		LoginStatus result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			// the response carries the login token, so it is not printed
			System.out.println("登录后等到令牌2=<hidden>");
			result = JSON.parseObject(json, LoginStatus.class);
		}
		return result;
	}

	/**
	 * The image travels as the fileBytes string inside the SOAP call, so the caller must already
	 * have turned the bytes into text. The reply is parsed as a MenuImage.
	 */
	@Override
	public MenuImage uploadHeadImg(String fileBytes, String fileName, int userID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("fileBytes", fileBytes);
		params.put("fileName", fileName);
		params.put("userID", userID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("uploadHeadImg", "http://api-ns.example/",
				"http://shop-service.example/Api/personal.asmx", params);
		
		MenuImage result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("上传用户中心头像="+json);
			result = JSON.parseObject(json, MenuImage.class);
		}
		return result;
	}

	/**
	 * pageSize and pageIndex are passed on unchanged. Whether paging starts at 0 or 1 is decided
	 * by the service, not here.
	 */
	@Override
	public NotificationList getNotificationList(int userID, int notificationType, int pageSize, int pageIndex,
			String location) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("notificationType", notificationType);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		params.put("location", location);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getNotification", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		NotificationList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("我的消息 ( type :"+notificationType +")="+json);
			result = JSON.parseObject(json, NotificationList.class);
		}
		return result;
	}

	@Override
	public NotificationList getNewNotificationCount(int userID, int clientType, String location) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		// The clientType argument is sent under the key "notificationType", so the service
		// receives it by that name.
		params.put("notificationType", clientType);
		params.put("location", location);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getNewNotificationCount", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		NotificationList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("未读通知总数 "+clientType+"="+json);
			result = JSON.parseObject(json, NotificationList.class);
		}
		return result;
	}

	/**
	 * Both IDs go to the remote delAddressInfo method. The outcome comes back only as a Status, or
	 * null.
	 */
	@Override
	public Status delAddressInfo(int userID, int addressID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("addressID", addressID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("delAddressInfo", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("删除收货地址="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	@Override
	public Status userFeedback(int userID, String feedback, int clientType, String location, String guid) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("guid", guid);
		params.put("feedback", feedback);
		params.put("clientType", clientType);
		params.put("location", location);
		// This second put replaces the guid entry with the same value, so the map still holds a
		// single guid.
		params.put("guid", guid);
		
		String json = SoapClient.getInstance().callSoapWithProperties("userFeedback", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("意见反馈="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * personalInfo is one pre-built string that the caller must serialize itself. login takes the
	 * same kind of string.
	 */
	@Override
	public Status uploadPersonalInfo(String personalInfo) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("personalInfo", personalInfo);
		
		String json = SoapClient.getInstance().callSoapWithProperties("uploadPersonalInfo", "http://api-ns.example/",
							 "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("上传用户信息="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Calls the remote myFans method with the same userID and paging keys as getMyFavorite, and
	 * parses the reply as a UserList.
	 */
	@Override
	public UserList getMyFans(int userID, int pageSize, int pageIndex) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		
		String json = SoapClient.getInstance().callSoapWithProperties("myFans", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		UserList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("我的粉丝="+json);
			result = JSON.parseObject(json, UserList.class);
		}
		return result;
	}

	/**
	 * Asks the service for a guid that matches the given device type, device ID and location.
	 */
	@Override
	public String getUuidByDeviceInfo(int deviceType, String deviceID, String location) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("deviceType", deviceType);
		params.put("deviceID", deviceID);
		params.put("location", location);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getUUIDbyDeviceInfo", "http://api-ns.example/",
				"http://shop-service.example/Api/personal.asmx", params);
		
		String result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			// This method returns the reply text as is, without JSON parsing, so the caller gets
			// exactly the string the service sent.
			result = json ; 
			System.out.println("通过设备好获得guid="+json);
		}
		return result;
	}

	/**
	 * Same parameters as uploadHeadImg, but the call goes to the remote uploadBackgroundImg
	 * method.
	 */
	@Override
	public MenuImage uploadBackgroundImg(String fileBytes, String fileName, int userID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("fileBytes", fileBytes);
		params.put("fileName", fileName);
		params.put("userID", userID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("uploadBackgroundImg", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		MenuImage result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("个人背景的上传="+json);
			result = JSON.parseObject(json, MenuImage.class);
		}
		return result;
	}

	/**
	 * The service is told which stored address becomes the default. Nothing is changed locally.
	 */
	@Override
	public Status setDefaultAddress(int userID, int addressID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("addressID", addressID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("setDefaultAddress", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("设置默认收货地址="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Builds the same call as ShopApi.setAddressInfo: the remote setAddressInfo method on the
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
	 * Calls the remote getPersonalInfo method and maps the reply onto User.
	 */
	@Override
	public User getUserInfo(int userID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("getPersonalInfo", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		User result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("获得个人资料="+json);
			result = JSON.parseObject(json, User.class);
		}
		return result;
	}

	@Override
	public UserList getMyFavorite(int userID, int pageSize, int pageIndex) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		
		String json = SoapClient.getInstance().callSoapWithProperties("myFavorite", "http://api-ns.example/",
				  "http://shop-service.example/Api/personal.asmx", params);
		
		UserList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("我的关注="+json);
			result = JSON.parseObject(json, UserList.class);
		}
		return result;
	}

	/**
	 * Calls the remote myFavoriteProduct method and parses the reply as a ProductList instead of a
	 * UserList.
	 */
	@Override
	public ProductList getFavoriteProducts(int userID, int pageSize, int pageIndex) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		
		String json = SoapClient.getInstance().callSoapWithProperties("myFavoriteProduct", "http://api-ns.example/",
				"http://shop-service.example/Api/personal.asmx", params);
		
		ProductList result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("我收藏的产品 ="+json);
			result = JSON.parseObject(json, ProductList.class);
		}
		return result;
	}

	/**
	 * Removes one notification, identified by notificationID together with userID.
	 */
	@Override
	public Status removeNotification(int userID, int notificationID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("notificationID", notificationID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("removeNotification", "http://api-ns.example/",
				  "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("删除一条通知="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Only this method calls the login endpoint instead of the personal one. The token is sent
	 * under the capitalised key "AccessToken".
	 */
	@Override
	public UserLoginResult loginByPassword(String accessToken) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("AccessToken", accessToken);
		
		String json = SoapClient.getInstance().callSoapWithProperties("GSLogin", "http://api-ns.example/",
				 "http://login-service.example/User/LoginAndReg.asmx", params);
		
		UserLoginResult result = null;
		// A usable reply is printed in full before it is parsed into UserLoginResult.
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("用户资料 = "+json);
			result = JSON.parseObject(json, UserLoginResult.class);
		}
		return result;
	}

	@Override
	public Status removeNotificationByType(int userID, int messageID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		// The messageID argument is sent under the key "msgType".
		params.put("msgType", messageID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("removeNotificationByType", "http://api-ns.example/",
				  "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("删除某个类别的通知="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}

	/**
	 * Takes the same keys as removeNotificationByType, but calls the remote readNotificationByType
	 * method.
	 */
	@Override
	public Status readNotificationByType(int userID, int messageID) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("userID", userID);
		params.put("msgType", messageID);
		
		String json = SoapClient.getInstance().callSoapWithProperties("readNotificationByType", "http://api-ns.example/",
				 "http://shop-service.example/Api/personal.asmx", params);
		
		Status result = null;
		if(!StringUtils2.isBlank(json) && !json.equals("anyType{}")){
			System.out.println("将某一类别的信息标记为已读="+json);
			result = JSON.parseObject(json, Status.class);
		}
		return result;
	}


}
