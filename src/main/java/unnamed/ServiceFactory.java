/*
 * Hands out one shared object per service interface. getInstance creates the factory on its first
 * call and returns that same object afterwards. Each getter likewise builds its implementation on
 * first request and keeps it in a field, so later calls return the same object. The fields are
 * typed by implementation class, while the getters return the interfaces.
 */
package unnamed;

public class ServiceFactory
{
  /**
   * The field is public and static, so any code can read it or replace it; getInstance creates a
   * factory only while this field is null.
   */
  public static ServiceFactory instance = null;
  private FrontPageServiceImpl frontPageService;
  private ShopApi productService;
  private MenuServiceImpl menuService;
  private PersonalApi userService;
  private ShowServiceImpl showService;
  private StarChefServiceImpl starChefService;
  private QuestionServiceImpl questionService;
  /**
   * getMiscService returns this PaymentServiceImpl as the MiscService.
   */
  private PaymentServiceImpl miscService;
  private PurchaseServiceImpl orderService;

  public static ServiceFactory getInstance()
  {
    if (instance == null)
      instance = new ServiceFactory();
    return instance;
  }

  public FrontPageService getFrontPageService()
  {
    if (this.frontPageService == null)
      this.frontPageService = new FrontPageServiceImpl();
    return this.frontPageService;
  }

  public ProductService getProductService()
  {
    if (this.productService == null)
      this.productService = new ShopApi();
    return this.productService;
  }

  public MenuService getMenuService()
  {
    if (this.menuService == null)
      this.menuService = new MenuServiceImpl();
    return this.menuService;
  }

  /**
   * PersonalApi is returned as UserService, so it has to implement that interface.
   */
  public UserService getUserService()
  {
    if (this.userService == null)
      this.userService = new PersonalApi();
    return this.userService;
  }

  public ShowService getShowService()
  {
    if (this.showService == null)
      this.showService = new ShowServiceImpl();
    return this.showService;
  }

  public StarChefService getStarChefService()
  {
    if (this.starChefService == null)
      this.starChefService = new StarChefServiceImpl();
    return this.starChefService;
  }

  public QuestionService getQuestionService()
  {
    if (this.questionService == null)
      this.questionService = new QuestionServiceImpl();
    return this.questionService;
  }

  public MiscService getMiscService()
  {
    if (this.miscService == null)
      this.miscService = new PaymentServiceImpl();
    return this.miscService;
  }

  public OrderService getOrderService()
  {
    if (this.orderService == null)
      this.orderService = new PurchaseServiceImpl();
    return this.orderService;
  }
}
