/*
 * Client for the front-page web service, with each method following the same path. It builds a
 * property map that carries a userID taken from AppConfig.currentUser, calls one SOAP operation on
 * the FrontPage endpoint through the SoapClient singleton, and logs the raw reply. It then parses
 * that reply as JSON with fastjson into a model object. A blank reply or the literal anyType{}
 * yields null instead of an object, so callers must handle null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.model.WSFrontPageResult;
import com.cytavan.tastefashion.model.Welcome;

import java.util.HashMap;

public class FrontPageServiceImpl implements FrontPageService {
	/**
	 * 上传用户位置
	 */
	@Override
	public Status postFrontPageData(String guid, String location,
			String latitude, String longitude) {
		Status status = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		User user = AppConfig.currentUser;
		// userID rule: with no current user it sends -1, and with a user whose ID is 0 it sends no
		// userID key at all. For example, a user with ID 57 sends 57, and the same rule is
		// repeated in each method below.
		if (user != null) {
			if (user.getUserID() != 0) {
				map.put("userID", user.getUserID());
			}
		}else {
			map.put("userID", -1);
		}
		map.put("location", location);
		map.put("latitude", latitude);
		map.put("longitude", longitude);
		map.put("guid", guid);
		// The arguments are the operation name, the namespace and the endpoint URL; the map
		// entries become the named SOAP properties.
		String result = SoapClient.getInstance()
				.callSoapWithProperties(
						"userLocationHistory",
						"http://ns.example/",
						"http://service.example/Api/FrontPage.asmx",
						map);
		// An empty SOAP value arrives as the text anyType{}, which is not JSON, so it is treated
		// like a blank reply and yields null before parsing.
		if (StringUtils2.isBlank(result) || result.equals("anyType{}")) {
			return null;
		}
		System.out.println("上传用户地址=" + result);
		// fastjson maps the reply's JSON fields onto Status; malformed JSON makes this call throw
		// rather than return null.
		status = JSON.parseObject(result, Status.class);
		return status;
	}

	/**
	 * 新首页模块
	 */
	@Override
	public WSFrontPageResult loadFrontPage(int position, String location) {
		WSFrontPageResult wsFrontPageResult = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		User user = AppConfig.currentUser;
		if (user != null) {
			if (user.getUserID() != 0) {
				map.put("userID", user.getUserID());
			}
		}else {
			map.put("userID", -1);
		}
		// Unlike the other methods, this one takes the device guid from AppConfig rather than from
		// a parameter, so AppConfig.guid must be set before the call.
		map.put("guid", AppConfig.guid);
		// The position value selects which front-page module is requested and also labels the log
		// line below.
		map.put("position", position);
		map.put("location", location);
		String result = SoapClient.getInstance()
				.callSoapWithProperties(
						"getRecommendInfo",
						"http://ns.example/",
						"http://service.example/Api/FrontPage.asmx",
						map);
		if (StringUtils2.isBlank(result) || result.equals("anyType{}")) {
			return null;
		}
		System.out.println("首页模块" + position + "=" + result);
		wsFrontPageResult = JSON.parseObject(result, WSFrontPageResult.class);
		return wsFrontPageResult;
	}

	/**
	 * 获得首页分类
	 */
	@Override
	public WSFrontPageResult loadFrontPageFiltered(int type, String guid,
			String location) {
		WSFrontPageResult wsFrontPageResult = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		User user = AppConfig.currentUser;
		if (user != null) {
			if (user.getUserID() != 0) {
				map.put("userID", user.getUserID());
			}
		}else {
			map.put("userID", -1);
		}
		map.put("location", location);
		map.put("guid", guid);
		// The request carries only userID, location and guid.
		String result = SoapClient.getInstance()
				.callSoapWithProperties(
						"getFrontPageCatelog",
						"http://ns.example/",
						"http://service.example/Api/FrontPage.asmx",
						map);
		if (StringUtils2.isBlank(result) || result.equals("anyType{}")) {
			return null;
		}
		System.out.println("获得首页分类" + "=" + result);
		wsFrontPageResult = JSON.parseObject(result, WSFrontPageResult.class);
		return wsFrontPageResult;
	}

	/**
	 * 获得商品列表
	 */
	@Override
	public WSFrontPageResult getFrontPage(int type, String guid,
			String location, int pageSize, int pageIndex) {
		WSFrontPageResult wsFrontPageResult = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		User user = AppConfig.currentUser;
		if (user != null) {
			if (user.getUserID() != 0) {
				map.put("userID", user.getUserID());
			}
		}else {
			map.put("userID", -1);
		}
		map.put("location", location);
		// Paging values are passed through unchanged, so their base and limits are whatever the
		// service expects.
		map.put("pageSize", pageSize);
		map.put("pageIndex", pageIndex);
		map.put("guid", guid);
		String result = SoapClient.getInstance()
				.callSoapWithProperties(
						"loadProductInfo",
						"http://ns.example/",
						"http://service.example/Api/FrontPage.asmx",
						map);
		if (StringUtils2.isBlank(result) || result.equals("anyType{}")) {
			return null;
		}
		System.out.println("获得首页商品" + "=" + result);
		wsFrontPageResult = JSON.parseObject(result, WSFrontPageResult.class);
		return wsFrontPageResult;
	}

	/**
	 * 获得菜谱首页数据
	 */
	@Override
	public WSFrontPageResult searchFrontPage(String guid, String location,
			int pageSize, int pageIndex) {
		WSFrontPageResult wsFrontPageResult = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		User user = AppConfig.currentUser;
		if (user != null) {
			if (user.getUserID() != 0) {
				map.put("userID", user.getUserID());
			}
		}else {
			map.put("userID", -1);
		}
		map.put("location", location);
		map.put("guid", guid);
		map.put("pageSize", pageSize);
		map.put("pageIndex", pageIndex);
		// Same endpoint as the other methods, with operation loadMenuData and the same paging
		// properties as getFrontPage.
		String result = SoapClient.getInstance()
				.callSoapWithProperties(
						"loadMenuData",
						"http://ns.example/",
						"http://service.example/Api/FrontPage.asmx",
						map);
		if (StringUtils2.isBlank(result) || result.equals("anyType{}")) {
			return null;
		}
		System.out.println("获得菜谱首页" + "=" + result);
		wsFrontPageResult = JSON.parseObject(result, WSFrontPageResult.class);
		return wsFrontPageResult;
	}

	/**
	 * 获得欢迎页广告
	 */
	@Override
	public Welcome getWelcome() {
		Welcome welcome = null;
		// This call sends no properties and no user identity, so every caller gets the same
		// welcome data.
		String result = SoapClient.getInstance().callSoap("loadWelComePage2",
				"http://ns.example/",
				"http://service.example/Api/FrontPage.asmx");
		if (StringUtils2.isBlank(result) || result.equals("anyType{}")) {
			return null;
		}
		System.out.println("欢迎页图片地址=" + result);
		welcome = JSON.parseObject(result, Welcome.class);
		return welcome;
	}
}
