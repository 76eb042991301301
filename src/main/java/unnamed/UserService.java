package unnamed;

import com.cytavan.tastefashion.model.Huanxin;
import com.cytavan.tastefashion.model.LoginStatus;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.NotificationList;
import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.model.UserList;
import com.cytavan.tastefashion.model.UserLoginResult;

/**
 * These are user and account calls. The parameters are positional, so argument order is the only
 * contract shown.
 */
public abstract interface UserService
{
  public abstract Huanxin getHuanxinInfo(int first);

  /**
   * This takes two strings, then an int, then two strings.
   */
  public abstract LoginStatus login(String first, String second, int third, String fourth, String fifth);

  public abstract MenuImage getAvatarImage(String first, String second, int third);

  /**
   * This takes four ints and then one string. Ints in the wrong order still compile.
   */
  public abstract NotificationList getNotificationList(int first, int second, int third, int fourth, String fifth);

  public abstract NotificationList getNotificationListByUser(int first, int second, String third);

  public abstract Status setUserStatus(int first, int second);

  public abstract Status registerUser(int first, String second, int third, String fourth, String fifth);

  public abstract Status sendVerifyCode(String first);

  public abstract UserList getFollowerList(int first, int second, int third);

  public abstract String getUserToken(int first, String second, String third);

  public abstract MenuImage getMenuImageForUser(String first, String second, int third);

  public abstract Status deleteAccount(int first, int second);

  public abstract Status checkUserExists(String first);

  public abstract User getUserInfo(int first);

  public abstract UserList getFollowingList(int first, int second, int third);

  public abstract ProductList getFavoriteProducts(int first, int second, int third);

  public abstract Status followUser(int first, int second);

  /**
   * The whole request is passed as a single string.
   */
  public abstract UserLoginResult loginByPassword(String first);

  public abstract Status unfollowUser(int first, int second);

  public abstract Status blockUser(int first, int second);
}
