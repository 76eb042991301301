/*
 * Declares the menu operations. Reads cover menus by id, keyword and name, related menus, paged
 * finished, unfinished and favourite lists, and comments. Writes cover image upload, submit,
 * publish, delete, like, share and favourite. Every paged method takes a pageSize and a pageIndex.
 * ServiceFactory supplies a MenuServiceImpl for this interface.
 */
package unnamed;

import com.cytavan.tastefashion.model.MenuCommentList;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.model.Status;

/**
 * These are menu operations.
 */
public interface MenuService
{
  public abstract MenuCommentList getMenuComments(int menuID, int pageSize, int pageIndex);

  /**
   * The file content is passed as a String named fileBytes, not as a byte array, together with the
   * file name and the uploader's user id.
   */
  public abstract MenuImage uploadImage(String fileBytes, String fileName, int userID);

  public abstract MenuInfo queryMenuUnFinishedDetail(int menuID);

  public abstract MenuList searchRelatedMenu(int userID, int productID, int pageSize, int pageIndex, String location);

  public abstract MenuList getMenuListByName(String keywords, int pageSize, int pageIndex);

  public abstract Status deleteMenu(int userID, int menuID);

  public abstract Status agreeMenu(int userID, int menuID, int menuUserID, String menuImgUrl, String location);

  public abstract Status shareMenu(int userID, int menuID, String comment, int menuUserID, String menuImgUrl, String location);

  public abstract Status uploadMenuCommentInfo(int menuID, String commentContent, int preCommentID);

  public abstract Status submitMenuData(String menuInfoStr);

  public abstract MenuList queryFavoriteMenuList(int pageSize, int pageIndex);

  public abstract MenuList queryMenuFinished(int userID, int pageSize, int pageIndex);

  public abstract MenuList getMenuListByKeyword(String keywords, int pageSize, int pageIndex);

  public abstract Status favoriteMenu(int menuID);

  public abstract MenuInfo getMenuInfo(int menuID);

  public abstract MenuList queryToBeFavoriteMenuList(int pageSize, int pageIndex);

  public abstract MenuList queryMenuUnFinished(int userID, int pageSize, int pageIndex);

  public abstract Status publishMenuInfo(int userID, int menuID);

  public abstract Status deleteMenuComment(int userId, int menuId, int commentId);
}
