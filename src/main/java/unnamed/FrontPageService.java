/*
 * Declares the front-page calls: posting a guid with a location and coordinates; loading,
 * filtering, paging and searching front-page results; and fetching a welcome object.
 * ServiceFactory supplies FrontPageServiceImpl as the implementation.
 */
package unnamed;

import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.WSFrontPageResult;
import com.cytavan.tastefashion.model.Welcome;

/**
 * These calls touch the front page.
 */
public interface FrontPageService
{
  public abstract Status postFrontPageData(String guid, String location, String latitude, String longitude);

  public abstract WSFrontPageResult loadFrontPage(int position, String location);

  public abstract WSFrontPageResult loadFrontPageFiltered(int type, String guid, String location);

  public abstract WSFrontPageResult getFrontPage(int type, String guid, String location, int pageSize, int pageIndex);

  public abstract WSFrontPageResult searchFrontPage(String guid, String location, int pageSize, int pageIndex);

  public abstract Welcome getWelcome();
}
