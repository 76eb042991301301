/*
 * Declares user and account calls. They cover login by profile string or by access token, a
 * device-based uuid lookup, profile data and head and background image uploads, user info, fans
 * and favourites, notifications with counts and read and remove actions, feedback, and setting,
 * deleting and defaulting addresses. ServiceFactory backs this interface with PersonalApi.
 */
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
 * These are user and account calls.
 */
public abstract interface UserService
{
  public abstract Huanxin getHuanxinInfo(int userID);

  public abstract LoginStatus login(String personalInfo, String guid, int deviceType, String deviceID, String location);

  public abstract MenuImage uploadBackgroundImg(String fileBytes, String fileName, int userID);

  public abstract NotificationList getNotificationList(int userID, int notificationType, int pageSize, int pageIndex, String location);

  /**
   * Returns a NotificationList object rather than an int.
   */
  public abstract NotificationList getNewNotificationCount(int userID, int clientType, String location);

  /**
   * readNotificationByType and removeNotificationByType take a messageID, while removeNotification
   * takes a notificationID.
   */
  public abstract Status readNotificationByType(int userID, int messageID);

  public abstract Status userFeedback(int userID, String feedback, int clientType, String location, String guid);

  public abstract Status uploadPersonalInfo(String personalInfo);

  public abstract UserList getMyFavorite(int userID, int pageSize, int pageIndex);

  /**
   * Returns a plain String rather than a model object.
   */
  public abstract String getUuidByDeviceInfo(int deviceType, String deviceID, String location);

  public abstract MenuImage uploadHeadImg(String fileBytes, String fileName, int userID);

  public abstract Status removeNotificationByType(int userID, int messageID);

  /**
   * Same signature as ProductService.setAddressInfo; the whole address is passed as one string.
   */
  public abstract Status setAddressInfo(String addressInfo);

  public abstract User getUserInfo(int userID);

  public abstract UserList getMyFans(int userID, int pageSize, int pageIndex);

  public abstract ProductList getFavoriteProducts(int userID, int pageSize, int pageIndex);

  /**
   * delAddressInfo and setDefaultAddress both identify the address by a userID and an addressID.
   */
  public abstract Status delAddressInfo(int userID, int addressID);

  public abstract UserLoginResult loginByPassword(String accessToken);

  public abstract Status setDefaultAddress(int userID, int addressID);

  public abstract Status removeNotification(int userID, int notificationID);
}
