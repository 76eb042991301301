/*
 * Declares product, cart, address and order calls. They cover product details, lists, searches,
 * evaluations and share links; the user's cart and address list; and order detail, placement,
 * cancellation, delivery status and confirmation. ServiceFactory backs this interface with
 * ShopApi. Its setAddressInfo has the same signature as the one in UserService.
 */
package unnamed;

import com.cytavan.tastefashion.model.AdressList;
import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.DeliveryStatus;
import com.cytavan.tastefashion.model.EvaluateList;
import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.model.ProductEvaluateList;
import com.cytavan.tastefashion.model.ProductLink;
import com.cytavan.tastefashion.model.ProductList;
import com.cytavan.tastefashion.model.Status;

public abstract interface ProductService
{
  public abstract EvaluateList getProductEvaluates(int userID, int orderID);

  public abstract Order getOrderDetail(int userID, String orderCode);

  public abstract Product getProduct(int productID);

  public abstract ProductEvaluateList getProductEvaluateList(int productID, int pageSize, int pageIndex, String evaluateType);

  public abstract ProductLink getProductLink(int userID, int shareType, int productID, String guid, String location);

  public abstract ProductList getProductList(int productID, int pageSize, int pageIndex);

  /**
   * Unlike getProductList, the third argument here is named pageCount rather than pageIndex.
   */
  public abstract ProductList searchProducts(String keyString, int pageSize, int pageCount);

  public abstract Status confirmOrderApproach(String orderCode);

  public abstract CarInfo getCartInfo(int userID);

  public abstract Status setAddressInfo(String addressInfo);

  public abstract AdressList getAddressList(int userID);

  public abstract Status placeOrder(String orderCode);

  public abstract Status addFavoriteProduct(int productID);

  /**
   * This cancelOrder takes only the order code, while OrderService.cancelOrder also takes a user
   * id, a client type, a location and a token.
   */
  public abstract Status cancelOrder(String orderCode);

  public abstract DeliveryStatus getDeliveryStatus(String orderCode);
}
