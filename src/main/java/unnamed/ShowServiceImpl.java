/*
 * Sends show-post requests to a remote SOAP service: image upload, main and per-user lists,
 * detail, likes, comments and deletion. Each method fills a String-keyed map, calls one named
 * operation at the Show.asmx endpoint through the SoapClient singleton, and parses the reply with
 * fastjson, giving null for a blank or anyType{} reply. Three methods read the shared static
 * AppConfig.currentUser instead of taking a user argument, so their requests depend on who is
 * signed in at call time. The rest take user ids from the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.ShowList;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;

import java.util.HashMap;
import java.util.Map;

public class ShowServiceImpl implements ShowService{

    /**
     * fileBytes is a String, so the image must already be encoded as text by the caller. fileName
     * goes beside it, and the reply is mapped onto a MenuImage.
     */
    @Override
    public MenuImage uploadShowImage(String fileBytes, String fileName) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        {
            final User user = AppConfig.currentUser;
            if (user != null) {
                if (user.getUserID() != 0) {
                    paramMap.put("userID", user.getUserID());
                }
            } else {
                paramMap.put("userID",-1);
            }
        }

        paramMap.put("fileBytes", fileBytes);
        paramMap.put("fileName", fileName);
        MenuImage ImgUrl = null;
        final String soapMethod = "UploadShowImage";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        // Every method in this class calls the same endpoint and namespace. Only the operation
        // name and the map contents vary.
        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("晒图的上传图片=" + ret);
             ImgUrl = JSON.parseObject(ret, MenuImage.class);
        }
        return ImgUrl;

    }

    /**
     * Fetches one page of the main show list. The user comes from currentUser rather than an
     * argument, so callers cannot request the list on behalf of another user.
     */
    @Override
    public ShowList getShowList(int pageSize, int pageIndex) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        {
            final User user = AppConfig.currentUser;
            if (user != null) {
                if (user.getUserID() != 0) {
                    paramMap.put("userID", user.getUserID());
                }
            } else {
                paramMap.put("userID", -1);
            }
        }

        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);

        ShowList showlist = null;
        final String soapMethod = "getShowMain";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("晒图列表=" + ret);
            showlist = JSON.parseObject(ret, ShowList.class);
        }
        return showlist;
    }

    /**
     * Unlike getShowList, takes userID from the caller and calls getMyShowMain. It lists that
     * user's shows regardless of who is signed in, and AppConfig is not read.
     */
    @Override
    public ShowList getShowListByChef(int userID, int pageSize, int pageIndex) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("userID", userID);

        ShowList showlist = null;
        final String soapMethod = "getMyShowMain";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("通过某个特定ID查他的所有晒图=" + ret);
            showlist = JSON.parseObject(ret, ShowList.class);
        }
        return showlist;
    }

    /**
     * Fetches the detail of one show by showID and maps it onto a Showinfo.
     */
    @Override
    public Showinfo getShowInfo(int showID) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        {
            final User user = AppConfig.currentUser;
            if (user != null) {
                if (user.getUserID() != 0) {
                    paramMap.put("userID", user.getUserID());
                }
            } else {
                paramMap.put("userID", -1);
            }
        }
        paramMap.put("showID", showID);

        Showinfo showinfo = null;
        final String soapMethod = "getShowDetail";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("晒图详情=" + ret);
            showinfo = JSON.parseObject(ret, Showinfo.class);
        }
        return showinfo;


    }

    /**
     * showUserID and showImgUrl describe the show being liked. They are sent as given alongside
     * the liking user's userID and location, with no lookup here.
     */
    @Override
    public Status agreeShow(int userID, int showID, int showUserID, String showImgUrl, String location) {//点赞晒图

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("showID", showID);
        paramMap.put("showUserID", showUserID);
        paramMap.put("showImgUrl", showImgUrl);
        paramMap.put("location", location);

        Status status = null;
        final String soapMethod = "agreeShow2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("赞晒图=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * The whole show is sent as one JSON string under showInfoJson. No separate user or location
     * entry is added, so anything else the service needs must travel inside that string.
     */
    @Override
    public Status uploadShowInfo(String showInfoJson) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showInfoJson", showInfoJson);


        Status status = null;
        final String soapMethod = "UploadShowInfo";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("晒图的说说上传=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Posts a comment on showID through UploadShowCommentInfo2 and returns the service's Status.
     * commentContent is sent unchanged, so empty text is not caught here.
     */
    @Override
    public Status submitShowComment(String commentContent, int showID, int preShowID, int userID, int showUserID, String showImgUrl, String showPreImgUrl) {  //上传晒图评论内容
        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showID", showID);
        paramMap.put("commentContent", commentContent);
        paramMap.put("preShowID", preShowID);
        paramMap.put("userID", userID);
        paramMap.put("showUserID", showUserID);
        paramMap.put("showImgUrl", showImgUrl);
        paramMap.put("location", showPreImgUrl);


        Status status = null;
        final String soapMethod = "UploadShowCommentInfo2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("晒图详情2=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Lists a show's comments as a ShowCommentList. userID comes from the caller, unlike
     * getShowInfo, which reads currentUser.
     */
    @Override
    public ShowCommentList getShowComments(int showID, int userID) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showID", showID);
        paramMap.put("userID", userID);

        ShowCommentList showcommentlist = null;
        final String soapMethod = "getShowCommentInfo";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("晒图评论列表=" + ret);
            showcommentlist = JSON.parseObject(ret, ShowCommentList.class);
        }
        return showcommentlist;
    }

    /**
     * Takes (userId, showId, reviewId) and sends them under keys with a lowercase d. reviewId
     * selects the comment to delete within showId.
     */
    @Override
    public Status deleteShowReview(int userId, int showId, int reviewId) {//删除晒图评论

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showId", showId);
        paramMap.put("userId", userId);
        paramMap.put("reviewId", reviewId);

        Status status = null;
        final String soapMethod = "DeleteShowReview";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("删晒图评论=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;
    }

    /**
     * Takes (showId, userId), the reverse of deleteShowReview's user-first order. Both are ints,
     * so a swapped call still compiles.
     */
    @Override
    public Status deleteShow(int showId, int userId) {  //删除晒图

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showId", showId);
        paramMap.put("userId", userId);

        Status status = null;
        final String soapMethod = "DeleteShow";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/Show.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("删晒图=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }
}
