/*
 * Implements each star chef call as one SOAP request to a single StarChef endpoint and namespace.
 * Every method packs its values into a HashMap and passes the operation name and the map to
 * SoapClient.getInstance().callSoapWithProperties. When the reply is blank or the literal
 * anyType{}, the method returns null. Any other reply is printed to standard output and parsed by
 * fastjson into the method's result class. The four paged list methods and shareChef take the user
 * id from AppConfig.currentUser.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.StarChefActivityInfo;
import com.cytavan.tastefashion.model.StarChefActivityList;
import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;

import java.util.HashMap;

public class StarChefServiceImpl
  implements StarChefService
{
  @Override
  public ShowCommentList getChefArticleComments(int userId, int articleId, int pageSize, int pageIndex)
  {
    // Each int is boxed as an Integer in the raw HashMap. The key strings go unchanged to
    // callSoapWithProperties together with the operation name getStarChefComment2.
    HashMap params = new HashMap();
    params.put("articleID", Integer.valueOf(articleId));
    params.put("userID", Integer.valueOf(userId));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("pageIndex", Integer.valueOf(pageIndex));
    String response = SoapClient.getInstance().callSoapWithProperties("getStarChefComment2", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    // A blank reply or the literal anyType{} gives null, so every caller must check for null; only
    // a non-empty reply reaches the parser.
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("星厨文章的所有评论=" + json);
    // fastjson maps the JSON fields onto ShowCommentList. A reply that is not valid JSON makes
    // parseObject throw, and nothing here catches that exception.
    return (ShowCommentList)JSON.parseObject(json, ShowCommentList.class);
  }

  @Override
  public StarChefActivityList getChefActivityList(int userId, int chefUserId)
  {
    HashMap params = new HashMap();
    params.put("chefUserID", Integer.valueOf(chefUserId));
    params.put("userID", Integer.valueOf(userId));
    // getActiivtyList is passed exactly as spelled, and the same null-on-empty rule applies to its
    // reply.
    String response = SoapClient.getInstance().callSoapWithProperties("getActiivtyList", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("星厨文章列表=" + json);
    return (StarChefActivityList)JSON.parseObject(json, StarChefActivityList.class);
  }

  @Override
  public StarChefInfo getChefDetail(int chefUserId, int chefId, boolean flag, int userId)
  {
    HashMap params = new HashMap();
    params.put("chefUserID", Integer.valueOf(chefUserId));
    params.put("chefID", Integer.valueOf(chefId));
    // flag is boxed as a Boolean; the other three values are boxed as Integers.
    params.put("flag", Boolean.valueOf(flag));
    params.put("userID", Integer.valueOf(userId));
    String response = SoapClient.getInstance().callSoapWithProperties("getStarChefDetail", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("星厨详情=" + json);
    return (StarChefInfo)JSON.parseObject(json, StarChefInfo.class);
  }

  @Override
  public StarChefList searchChefByName(int userId, String chefName, String location, String guid, int pageSize, int pageIndex)
  {
    HashMap params = new HashMap();
    params.put("userID", Integer.valueOf(userId));
    // chefName, location and guid are stored as given, so a null argument becomes a null map
    // value, which HashMap accepts.
    params.put("chefName", chefName);
    params.put("location", location);
    params.put("guid", guid);
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("pageIndex", Integer.valueOf(pageIndex));
    String response = SoapClient.getInstance().callSoapWithProperties("searchChefByName", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("搜索星厨=" + json);
    return (StarChefList)JSON.parseObject(json, StarChefList.class);
  }

  @Override
  public Status favoriteChef(int userId, int starChefUserId, int starChefId)
  {
    HashMap params = new HashMap();
    params.put("starChefUserID", Integer.valueOf(starChefUserId));
    params.put("userID", Integer.valueOf(userId));
    params.put("starChefID", Integer.valueOf(starChefId));
    String response = SoapClient.getInstance().callSoapWithProperties("favStarChef", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("关注星厨=" + json);
    return (Status)JSON.parseObject(json, Status.class);
  }

  @Override
  public Status shareChef(int userId, int starChefUserId, String location)
  {
    HashMap params = new HashMap();
    User user = AppConfig.currentUser;
    // the logged-in user's id is sent; without a user -1 is sent
    if (user != null)
    {
      // A current user whose id is 0 adds no userID entry at all, so the map then holds only
      // starChefUserID and location.
      if (user.getUserID() != 0)
        params.put("userID", Integer.valueOf(user.getUserID()));
    }
    else
      params.put("userID", Integer.valueOf(-1));
    params.put("starChefUserID", Integer.valueOf(starChefUserId));
    params.put("location", location);
    String response = SoapClient.getInstance().callSoapWithProperties("shareStarChef2", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("分享星厨=" + json);
    return (Status)JSON.parseObject(json, Status.class);
  }

  @Override
  public Status submitChefArticleComment(String comment, int userId, String userName, int chefUserId, int articleId, int parentId, String userHeadUrl, String location)
  {
    HashMap params = new HashMap();
    // Eight values go into the map: the four strings comment, userName, userHeadURL and location
    // as given, and the four ids boxed as Integers.
    params.put("comment", comment);
    params.put("userID", Integer.valueOf(userId));
    params.put("userName", userName);
    params.put("chefUserID", Integer.valueOf(chefUserId));
    params.put("articleID", Integer.valueOf(articleId));
    params.put("parentID", Integer.valueOf(parentId));
    params.put("userHeadURL", userHeadUrl);
    params.put("location", location);
    String response = SoapClient.getInstance().callSoapWithProperties("submitChefNewsComment2", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("星厨文章提交评论=" + json);
    return (Status)JSON.parseObject(json, Status.class);
  }

  @Override
  public StarChefActivityInfo getChefFirstArticle(int userId, int starChefUserId)
  {
    HashMap params = new HashMap();
    params.put("starChefUserID", Integer.valueOf(starChefUserId));
    params.put("userID", Integer.valueOf(userId));
    // Same shape as getChefActivityList, but the chef is keyed as starChefUserID and the result is
    // a single StarChefActivityInfo.
    String response = SoapClient.getInstance().callSoapWithProperties("getStarChefFirstArticle", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("星厨文章第一个=" + json);
    return (StarChefActivityInfo)JSON.parseObject(json, StarChefActivityInfo.class);
  }

  @Override
  public StarChefInfo getSkillfulGuyDetail(int skUserId, int userId, String guid)
  {
    HashMap params = new HashMap();
    params.put("userID", Integer.valueOf(userId));
    params.put("skUserID", Integer.valueOf(skUserId));
    // guid is stored as given; the reply parses into StarChefInfo, the same class that
    // getChefDetail returns.
    params.put("guid", guid);
    String response = SoapClient.getInstance().callSoapWithProperties("getSkillfulGuyDetail", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("达人详情=" + json);
    return (StarChefInfo)JSON.parseObject(json, StarChefInfo.class);
  }

  @Override
  public Status agreeChef(int userId, int starChefUserId, int starChefId)
  {
    HashMap params = new HashMap();
    params.put("userID", Integer.valueOf(userId));
    params.put("starChefUserID", Integer.valueOf(starChefUserId));
    params.put("starChefID", Integer.valueOf(starChefId));
    // Sends the same three keys as favoriteChef and differs only in the operation name
    // agreeStarChef.
    String response = SoapClient.getInstance().callSoapWithProperties("agreeStarChef", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("赞星厨=" + json);
    return (Status)JSON.parseObject(json, Status.class);
  }

  @Override
  public StarChefList getRecommendedAuthorizedChefs(int pageSize, int pageIndex)
  {
    HashMap params = new HashMap();
    User user = AppConfig.currentUser;
    // The user id comes from AppConfig.currentUser. A null user sends -1, a nonzero id is sent
    // unchanged, and an id of 0 leaves userID out. For example, with a current user id of 7, a
    // pageSize of 10 and a pageIndex of 1, the map holds userID 7, pageSize 10 and pageIndex 1.
    if (user != null)
    {
      if (user.getUserID() != 0)
        params.put("userID", Integer.valueOf(user.getUserID()));
    }
    else
      params.put("userID", Integer.valueOf(-1));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("pageIndex", Integer.valueOf(pageIndex));
    String response = SoapClient.getInstance().callSoapWithProperties("getRecommendedAuthorizedChef", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("推荐星厨=" + json);
    return (StarChefList)JSON.parseObject(json, StarChefList.class);
  }

  @Override
  public StarChefList getUnauthorizedChefs(int pageSize, int pageIndex)
  {
    HashMap params = new HashMap();
    User user = AppConfig.currentUser;
    // Uses the same user id rule as getRecommendedAuthorizedChefs, so a null user and a user with
    // id 0 give different maps: userID -1 in the first case, no userID entry in the second.
    if (user != null)
    {
      if (user.getUserID() != 0)
        params.put("userID", Integer.valueOf(user.getUserID()));
    }
    else
      params.put("userID", Integer.valueOf(-1));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("pageIndex", Integer.valueOf(pageIndex));
    String response = SoapClient.getInstance().callSoapWithProperties("getUnAuthorizedChef", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("渣渣厨=" + json);
    return (StarChefList)JSON.parseObject(json, StarChefList.class);
  }

  @Override
  public StarChefList getRecommendedSkillfulGuys(int pageSize, int pageIndex)
  {
    HashMap params = new HashMap();
    User user = AppConfig.currentUser;
    // The current user is read each time the method is called, so a login change between two page
    // requests changes the userID sent with the next page.
    if (user != null)
    {
      if (user.getUserID() != 0)
        params.put("userID", Integer.valueOf(user.getUserID()));
    }
    else
      params.put("userID", Integer.valueOf(-1));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("pageIndex", Integer.valueOf(pageIndex));
    String response = SoapClient.getInstance().callSoapWithProperties("getRecommendSkillfulGuy", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("推荐达人=" + json);
    return (StarChefList)JSON.parseObject(json, StarChefList.class);
  }

  @Override
  public StarChefList getSortedSkillfulGuys(int pageSize, int pageIndex)
  {
    HashMap params = new HashMap();
    User user = AppConfig.currentUser;
    // Uses the same currentUser rule as the other three paged methods, followed by pageSize and
    // pageIndex.
    if (user != null)
    {
      if (user.getUserID() != 0)
        params.put("userID", Integer.valueOf(user.getUserID()));
    }
    else
      params.put("userID", Integer.valueOf(-1));
    params.put("pageSize", Integer.valueOf(pageSize));
    params.put("pageIndex", Integer.valueOf(pageIndex));
    String response = SoapClient.getInstance().callSoapWithProperties("getSortedSkillfulGuy", "http://namespace.example/", "http://api.example/Api/StarChef.asmx", params);
    if ((StringUtils2.isBlank(response)) || (response.equals("anyType{}")))
      return null;
    String json = response;
    System.out.println("排名=" + json);
    // A null return here means an empty or anyType{} reply, not a parsed list with no entries.
    return (StarChefList)JSON.parseObject(json, StarChefList.class);
  }
}
