package unnamed;

import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.ShowList;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.model.Status;

/**
 * These are "show" posts, comments and likes. The parameters are positional.
 */
public abstract interface ShowService
{
  public abstract MenuImage getShowImage(String first, String second);

  public abstract ShowList getShowList(int first, int second);

  public abstract ShowList getShowListByChef(int first, int second, int third);

  public abstract Showinfo getShowInfo(int first);

  public abstract Status submitShow(int first, int second, int third, String fourth, String fifth);

  public abstract Status unlikeShow(String first);

  /**
   * This takes seven arguments: a string, four ints, then two strings.
   */
  public abstract Status submitShowComment(String first, int second, int third, int fourth, int fifth, String sixth, String seventh);

  public abstract ShowCommentList getShowComments(int first, int second);

  public abstract Status likeShow(int first, int second, int third);

  public abstract Status addShow(int first, int second);
}
