package unnamed;

import com.cytavan.tastefashion.model.MenuCommentList;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.model.Status;

/**
 * These are menu operations. Every parameter is positional and named only by its place.
 */
public interface MenuService
{
  public abstract MenuCommentList getMenuComments(int first, int second, int third);

  public abstract MenuImage getMenuImage(String first, String second, int third);

  public abstract MenuInfo getMenuDetail(int first);

  /**
   * This takes four ints followed by one string. Swapping the ints still compiles but sends the
   * wrong values.
   */
  public abstract MenuList getMenuListByPage(int first, int second, int third, int fourth, String fifth);

  public abstract MenuList getMenuListByName(String first, int second, int third);

  public abstract Status cancelMenuFavorite(int first, int second);

  public abstract Status submitMenuComment(int first, int second, int third, String fourth, String fifth);

  /**
   * The int and String arguments alternate in position. Callers must keep that exact order.
   */
  public abstract Status submitMenu(int first, int second, String third, int fourth, String fifth, String sixth);

  public abstract Status deleteMenu(int first, String second, int third);

  /**
   * This takes a single string argument.
   */
  public abstract Status submitMenuData(String first);

  public abstract MenuList getMenuListByChef(int first, int second);

  public abstract MenuList getMenuListByUser(int first, int second, int third);

  public abstract MenuList getMenuListByKeyword(String first, int second, int third);

  public abstract Status deleteMenuById(int first);

  public abstract MenuInfo getMenuInfo(int first);

  public abstract MenuList getMenuListByCategory(int first, int second);

  public abstract MenuList getMenuListByType(int first, int second, int third);

  public abstract Status likeMenu(int first, int second);

  public abstract Status submitMenuFavorite(int first, int second, int third);
}
