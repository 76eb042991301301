/*
 * Declares calls for show posts: uploading a show image, uploading the show itself as JSON, paged
 * lists overall or by chef, reading one show and its comments, and liking, commenting on and
 * deleting shows or their reviews. ServiceFactory backs this interface with ShowServiceImpl.
 */
package unnamed;

import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.ShowList;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.model.Status;

/**
 * These are "show" posts, comments and likes.
 */
public abstract interface ShowService
{
  /**
   * Unlike MenuService.uploadImage, this takes no user id; both methods return MenuImage.
   */
  public abstract MenuImage uploadShowImage(String fileBytes, String fileName);

  public abstract ShowList getShowList(int pageSize, int pageIndex);

  public abstract ShowList getShowListByChef(int userID, int pageSize, int pageIndex);

  public abstract Showinfo getShowInfo(int showID);

  public abstract Status agreeShow(int userID, int showID, int showUserID, String showImgUrl, String location);

  public abstract Status uploadShowInfo(String showInfoJson);

  public abstract Status submitShowComment(String commentContent, int showID, int preShowID, int userID, int showUserID, String showImgUrl, String showPreImgUrl);

  public abstract ShowCommentList getShowComments(int showID, int userID);

  public abstract Status deleteShowReview(int userId, int showId, int reviewId);

  public abstract Status deleteShow(int showId, int userId);
}
