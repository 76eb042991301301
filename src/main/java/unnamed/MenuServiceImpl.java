/*
 * Client-side gateway to the menu web service. Each method packs its arguments into a HashMap,
 * sends one named SOAP operation to the Menu.asmx endpoint through the shared SoapClient
 * singleton, and parses the returned JSON text with fastjson into a MenuCommentList, MenuList,
 * MenuInfo, MenuImage or Status. Several methods take the user identity from the static
 * AppConfig.currentUser instead of a parameter, and some also send AppConfig.guid, so those
 * globals must be set before those calls. A blank reply or the literal text anyType{} reaches the
 * caller as null, and every non-empty reply is printed to standard output before parsing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.MenuCommentList;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;

import java.util.HashMap;

/**
 * 菜谱
 */
public class MenuServiceImpl implements MenuService {

    /**
     * 查看评论列表
     *
     * @param menuID    菜谱ID
     * @param pageSize  一页显示多少条数据
     * @param pageIndex 第几页
     * @return 列表
     */
    @Override
    public MenuCommentList getMenuComments(int menuID, int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The userID key has three outcomes. With no logged-in user it is -1. A user whose ID is
        // 42 sends 42. A user object whose ID is 0 sends no userID key at all, so the request
        // simply lacks that parameter.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        // menuID, pageSize and pageIndex are forwarded unchanged, with no range checks, so paging
        // limits are left to the server.
        map.put("menuID", menuID);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        // The reply comes back as a String from this call, so the method waits for the SOAP round
        // trip before it continues.
        String data = SoapClient.getInstance().callSoapWithProperties("loadMenuCommentByMenuID", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        // An empty reply, including the anyType{} text, becomes null instead of an empty
        // MenuCommentList. Every caller must therefore null-check the result.
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("收藏的菜谱=" + data);
        // fastjson maps the reply's JSON keys onto MenuCommentList properties. A malformed reply
        // makes parseObject throw rather than return null.
        return JSON.parseObject(data, MenuCommentList.class);
    }

    /**
     * 上传图片
     *
     * @param fileBytes 图片字节码
     * @param fileName  图片名字
     * @param userID    用户编号
     * @return 图片的后台地址
     */
    @Override
    public MenuImage uploadImage(String fileBytes, String fileName, int userID) {
        // The image content arrives already as a String, so the caller must have turned the bytes
        // into text before calling.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userID", userID);
        map.put("fileBytes", fileBytes);
        map.put("fileName", fileName);
        // UploadImage takes the user ID from the parameter, not from AppConfig.currentUser. Any ID
        // the caller passes is sent as is.
        String data = SoapClient.getInstance().callSoapWithProperties("UploadImage", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜上传图片返回=" + data);
        return JSON.parseObject(data, MenuImage.class);
    }

    /**
     * 查看菜谱详情
     *
     * @param menuID 菜谱的ID
     * @return 对象
     */
    @Override
    public MenuInfo getMenuInfo(int menuID) {

        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The same three-way userID rule as in getMenuComments: -1 when logged out, the real ID
        // when nonzero, and no key when the ID is 0.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        // AppConfig.guid is read at call time and sent with the user ID. If it is null, HashMap
        // still stores the key with a null value.
        map.put("guid", AppConfig.guid);
        map.put("menuID", menuID);
        // The loadMenuInfoDetail reply is parsed as a single MenuInfo object, not a list.
        String data = SoapClient.getInstance().callSoapWithProperties("loadMenuInfoDetail", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜谱详情=" + data);
        return JSON.parseObject(data, MenuInfo.class);
    }


    /**
     * 商品相关菜谱的查询
     *
     * @param userID    用户ID
     * @param productID 商品ID
     * @param pageSize  每页数据个数
     * @param pageIndex 当前页码
     * @param location  位置
     * @return 菜谱列表
     */
    @Override
    public MenuList searchRelatedMenu(int userID, int productID, int pageSize, int pageIndex, String location) {
        HashMap<String, Object> map = new HashMap<>();
        // All identity and paging values come from the parameters here. AppConfig is not
        // consulted, so the caller decides whose view is requested.
        map.put("userID", userID);
        map.put("productID", productID);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        // location is forwarded as the caller's string without parsing or validation.
        map.put("location", location);
        String data = SoapClient.getInstance().callSoapWithProperties("searchRelatedMenu", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("商品相关菜谱的查询=" + data);
        return JSON.parseObject(data, MenuList.class);
    }

    /**
     * 菜谱查询列表
     *
     * @param keywords  关键字
     * @param pageSize  数据个数
     * @param pageIndex 页数
     * @return 菜谱列表
     */
    @Override
    public MenuList getMenuListByName(String keywords, int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The same userID rule as in getMenuComments, followed by AppConfig.guid, as in
        // getMenuInfo.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        map.put("guid", AppConfig.guid);
        map.put("keywords", keywords);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        // Free-text keywords go to loadMenuInfo. getMenuListByKeyword sends an identical map to
        // loadMenuInfoByTag instead.
        String data = SoapClient.getInstance().callSoapWithProperties("loadMenuInfo", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜谱查询列表=" + data);
        return JSON.parseObject(data, MenuList.class);
    }

    /**
     * 发送菜谱
     *
     * @param userID 用户ID
     * @param menuID 菜谱ID
     * @return 状态
     */
    @Override
    public Status publishMenuInfo(int userID, int menuID) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the two IDs are sent. No menu content travels with this call.
        map.put("userID", userID);
        map.put("menuID", menuID);
        String data = SoapClient.getInstance().callSoapWithProperties("publishMenuInfo", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("发送菜谱=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 菜谱点赞
     *
     * @param userID     用户ID
     * @param menuID     菜谱ID
     * @param menuUserID 菜谱作者ID
     * @param menuImgUrl 菜谱图片
     * @param location   位置
     * @return 状态
     */
    @Override
    public Status agreeMenu(int userID, int menuID, int menuUserID, String menuImgUrl, String location) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userID", userID);
        map.put("menuID", menuID);
        map.put("menuUserID", menuUserID);
        map.put("menuImgUrl", menuImgUrl);
        map.put("location", location);
        // The operation is agreeMenu2. Besides the liker and menu IDs, it carries the author ID,
        // image URL and location, all taken from the parameters.
        String data = SoapClient.getInstance().callSoapWithProperties("agreeMenu2", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜谱赞=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 菜谱分享
     *
     * @param userID     用户ID
     * @param menuID     菜谱ID
     * @param comment    分享内容
     * @param menuUserID 菜谱作者ID
     * @param menuImgUrl 菜谱图片
     * @param location   位置
     * @return 状态
     */
    @Override
    public Status shareMenu(int userID, int menuID, String comment, int menuUserID, String menuImgUrl, String location) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userID", userID);
        map.put("menuID", menuID);
        map.put("comment", comment);
        map.put("menuUserID", menuUserID);
        map.put("menuImgUrl", menuImgUrl);
        map.put("location", location);
        // shareMenu2 receives the same fields as agreeMenu2, plus the share text under the key
        // comment.
        String data = SoapClient.getInstance().callSoapWithProperties("shareMenu2", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("分享菜谱2=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 菜谱评论
     *
     * @param menuID           菜谱ID
     * @param commentContent   评论内容
     * @param preCommentID     上一条评论ID
     * @return 状态
     */
    @Override
    public Status uploadMenuCommentInfo(int menuID, String commentContent, int preCommentID) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The commenter is the current AppConfig user, not a parameter. A logged-out call is sent
        // with userID -1, and a user with ID 0 is sent with no userID.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        map.put("menuID", menuID);
        map.put("commentContent", commentContent);
        // preCommentID ties the new comment to an earlier one and is forwarded unchanged.
        map.put("preCommentID", preCommentID);
        String data = SoapClient.getInstance().callSoapWithProperties("UploadMenuCommentInfo", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜谱评论=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 菜上传
     *
     * @param menuInfoStr 菜谱的全部信息
     * @return 状态
     */
    @Override
    public Status submitMenuData(String menuInfoStr) {
        HashMap<String, Object> map = new HashMap<>();
        // The whole menu travels as one pre-built string under the key MenuInfoStr, with a capital
        // M. This method does no serialization of its own.
        map.put("MenuInfoStr", menuInfoStr);
        String data = SoapClient.getInstance().callSoapWithProperties("submitMenuInfo", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        // This print runs before the blank check, so empty and anyType{} replies are logged too.
        // Non-empty replies are therefore printed twice.
        System.out.println("菜上传返回dddddddddd=" + data);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜上传返回=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 我收藏的菜谱
     *
     * @param pageSize  页面数据个数
     * @param pageIndex 页码
     * @return 菜谱列表
     */
    @Override
    public MenuList queryFavoriteMenuList(int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The favourites list belongs to AppConfig.currentUser under the same userID rule. Only
        // the paging values come from the parameters.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        String data = SoapClient.getInstance().callSoapWithProperties("queryFavoriteMenuList", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("我收藏的菜谱=" + data);
        return JSON.parseObject(data, MenuList.class);
    }

    /**
     * 某个用户发的所有菜谱
     *
     * @param pageSize  页面数据个数
     * @param pageIndex 页码
     * @return 菜谱列表
     */
    @Override
    public MenuList queryMenuFinished(int userID, int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // userID is a parameter, so the published menus of any user can be requested, not only
        // those of the logged-in user.
        map.put("userID", userID);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        String data = SoapClient.getInstance().callSoapWithProperties("queryMenuFinished", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("某个用户发的所有菜谱=" + data);
        return JSON.parseObject(data, MenuList.class);
    }

    /**
     * 菜谱查询列表
     *
     * @param keywords  关键字
     * @param pageSize  数据个数
     * @param pageIndex 页数
     * @return 菜谱列表
     */
    @Override
    public MenuList getMenuListByKeyword(String keywords, int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The same parameter map as getMenuListByName: user ID by the shared rule, then guid,
        // keywords and paging.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        map.put("guid", AppConfig.guid);
        map.put("keywords", keywords);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        // Only the operation differs from getMenuListByName. loadMenuInfoByTag receives the
        // keywords under the same key.
        String data = SoapClient.getInstance().callSoapWithProperties("loadMenuInfoByTag", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜谱查询列表=" + data);
        return JSON.parseObject(data, MenuList.class);
    }

    /**
     * 菜谱收藏
     *
     * @param menuID 菜谱ID
     * @return 状态
     */
    @Override
    public Status favoriteMenu(int menuID) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The user who saves the favourite is the current AppConfig user. A logged-out call goes
        // out with userID -1 and is not refused here.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        map.put("menuID", menuID);
        String data = SoapClient.getInstance().callSoapWithProperties("favoriteMenu", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("菜谱收藏=" + data);
        return JSON.parseObject(data, Status.class);
    }


    /**
     * 草稿菜谱详情
     *
     * @param menuID 菜谱ID
     * @return 详情
     */
    @Override
    public MenuInfo queryMenuUnFinishedDetail(int menuID) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        // The user ID follows the shared rule. Unlike getMenuInfo, no guid is sent for draft
        // details.
        if (user != null) {
            if (user.getUserID() != 0) {
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }

        map.put("menuID", menuID);
        // The draft reply parses into the same MenuInfo type that getMenuInfo returns.
        String data = SoapClient.getInstance().callSoapWithProperties("queryMenuUnFinishedDetail", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("草稿菜谱详情=" + data);
        return JSON.parseObject(data, MenuInfo.class);
    }

    /**
     * 我被收藏的菜谱
     *
     * @param pageSize  页面数据个数
     * @param pageIndex 页码
     * @return 菜谱列表
     */
    @Override
    public MenuList queryToBeFavoriteMenuList(int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        User user = AppConfig.currentUser;
        if (user != null) {
            if (user.getUserID() != 0) {
                // The same parameters as queryFavoriteMenuList. Only the operation name differs.
                map.put("userID", user.getUserID());
            }
        } else {
            map.put("userID", -1);
        }
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        String data = SoapClient.getInstance().callSoapWithProperties("queryToBeFavoriteMenuList", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("我被收藏的菜谱=" + data);
        return JSON.parseObject(data, MenuList.class);
    }


    /**
     * 某个用户发的菜谱草稿
     *
     * @param pageSize  页面数据个数
     * @param pageIndex 页码
     * @return 菜谱草稿列表
     */
    @Override
    public MenuList queryMenuUnFinished(int userID, int pageSize, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // Mirrors queryMenuFinished parameter for parameter and calls queryMenuUnFinished instead.
        map.put("userID", userID);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        String data = SoapClient.getInstance().callSoapWithProperties("queryMenuUnFinished", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("某个用户发的菜谱草稿=" + data);
        return JSON.parseObject(data, MenuList.class);
    }

    /**
     * 删除菜谱
     *
     * @param userID 用户ID
     * @param menuID 菜谱ID
     * @return 状态
     */
    @Override
    public Status deleteMenu(int userID, int menuID) {
        HashMap<String, Object> map = new HashMap<>();
        // Both IDs come from the caller. No check against AppConfig.currentUser is made before the
        // delete request is sent.
        map.put("userID", userID);
        map.put("menuID", menuID);
        String data = SoapClient.getInstance().callSoapWithProperties("deleteMenu", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("删除菜谱=" + data);
        return JSON.parseObject(data, Status.class);
    }

    /**
     * 删除菜谱评论
     *
     * @param userId    用户ID
     * @param menuId    菜谱ID
     * @param commentId 评论ID
     * @return 状态
     */
    @Override
    public Status deleteMenuComment(int userId, int menuId, int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        // These keys are spelled userId, menuId and commentId, not userID and menuID as elsewhere,
        // and the operation is DeleteMenuCommen. Editing either spelling changes the request that
        // goes out.
        map.put("userId", userId);
        map.put("menuId", menuId);
        map.put("commentId", commentId);
        String data = SoapClient.getInstance().callSoapWithProperties("DeleteMenuCommen", "http://ns.example/", "http://service.example/Api/Menu.asmx", map);
        if (StringUtils2.isBlank(data) || data.equals("anyType{}")) {
            return null;
        }
        System.out.println("删除菜谱评论=" + data);
        return JSON.parseObject(data, Status.class);
    }


}
