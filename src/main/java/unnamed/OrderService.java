/*
 * Declares cart and order calls. They read the cart, page through orders by type, add items to and
 * delete items from the cart, create orders from cart JSON, cancel orders, confirm receipt and
 * submit comments. Every method except delUserCartItem takes a userID, a clientType, a location
 * and a token; delUserCartItem takes only the item list, the token and the location.
 * ServiceFactory backs this interface with PurchaseServiceImpl.
 */
package unnamed;

import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.OrderList;
import com.cytavan.tastefashion.model.Status;

public abstract interface OrderService
{
  public abstract CarInfo getCartItemInfo(int userID, int clientType, String token, String location);

  public abstract OrderList getOrderList(int userID, int orderType, int pageSize, int pageIndex, int clientType, String location, String token);

  public abstract Status addToCart(int userID, int productID, int pdCount, int clientType, String token, String location);

  public abstract Status submitOrderComment(int userID, String orderCode, String commentList, int clientType, String location, String token);

  public abstract Status cancelOrder(String orderCode, int userID, int clientType, String location, String token);

  public abstract Status genOrderByUserCartInfo(String cartInfoJson, String totalPrice, int userID, int clientType, String location, String token);

  public abstract Status delUserCartItem(String itemList, String token, String location);

  public abstract Status confirmReceipt(String orderCode, int userID, int clientType, String location, String token);

  public abstract Status genOrderByCartAndCompany(String cartInfoJson, String totalPrice, int userID, int clientType, String location, String token);
}
