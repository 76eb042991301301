package unnamed;

import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.WSFrontPageResult;
import com.cytavan.tastefashion.model.Welcome;

/**
 * These calls touch the front page. The parameters are positional, so their order must match the
 * implementation.
 */
public interface FrontPageService
{
  /**
   * All four arguments are strings and are passed in order.
   */
  public abstract Status postFrontPageData(String first, String second, String third, String fourth);

  public abstract WSFrontPageResult loadFrontPage(int first, String second);

  public abstract WSFrontPageResult loadFrontPageFiltered(int first, String second, String third);

  public abstract WSFrontPageResult getFrontPage(int first, String second, String third, int fourth, int fifth);

  public abstract WSFrontPageResult searchFrontPage(String first, String second, int third, int fourth);

  public abstract Welcome getWelcome();
}
