/*
 * Declares calls for star chefs and skilled users. Reads cover chef details, activity and article
 * lists, article comments, a name search and four paged ranking lists. Writes cover favourite,
 * like, share and comment. StarChefServiceImpl implements each method as a single SOAP call that
 * returns null on an empty reply.
 */
package unnamed;

import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.StarChefActivityInfo;
import com.cytavan.tastefashion.model.StarChefActivityList;
import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.model.StarChefList;
import com.cytavan.tastefashion.model.Status;

public abstract interface StarChefService
{
  public abstract ShowCommentList getChefArticleComments(int userId, int articleId, int pageSize, int pageIndex);

  public abstract StarChefActivityList getChefActivityList(int userId, int chefUserId);

  public abstract StarChefInfo getChefDetail(int chefUserId, int chefId, boolean flag, int userId);

  public abstract StarChefList searchChefByName(int userId, String chefName, String location, String guid, int pageSize, int pageIndex);

  public abstract Status favoriteChef(int userId, int starChefUserId, int starChefId);

  public abstract Status shareChef(int userId, int starChefUserId, String location);

  public abstract Status submitChefArticleComment(String comment, int userId, String userName, int chefUserId, int articleId, int parentId, String userHeadUrl, String location);

  public abstract StarChefActivityInfo getChefFirstArticle(int userId, int starChefUserId);

  /**
   * Returns StarChefInfo, the same type as getChefDetail, and is looked up by skUserId and the
   * caller's guid.
   */
  public abstract StarChefInfo getSkillfulGuyDetail(int skUserId, int userId, String guid);

  public abstract Status agreeChef(int userId, int starChefUserId, int starChefId);

  /**
   * None of the four paged list methods takes a user id; StarChefServiceImpl reads it from
   * AppConfig.currentUser.
   */
  public abstract StarChefList getRecommendedAuthorizedChefs(int pageSize, int pageIndex);

  public abstract StarChefList getUnauthorizedChefs(int pageSize, int pageIndex);

  public abstract StarChefList getRecommendedSkillfulGuys(int pageSize, int pageIndex);

  public abstract StarChefList getSortedSkillfulGuys(int pageSize, int pageIndex);
}
