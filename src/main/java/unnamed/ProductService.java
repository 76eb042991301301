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

/**
 * These are shop, cart, address and order lookups. The interface is implemented by ShopApi.
 */
public abstract interface ProductService
{
  public abstract EvaluateList getProductEvaluates(int first, int second);

  public abstract Order getOrderDetail(int first, String second);

  public abstract Product getProduct(int first);

  public abstract ProductEvaluateList getProductEvaluateList(int first, int second, int third, String fourth);

  /**
   * This takes three ints followed by two strings.
   */
  public abstract ProductLink getProductLink(int first, int second, int third, String fourth, String fifth);

  public abstract ProductList getProductList(int first, int second, int third);

  public abstract ProductList searchProducts(String first, int second, int third);

  public abstract Status saveAddress(String first);

  public abstract CarInfo getCartInfo(int first);

  public abstract Status submitProduct(String first);

  public abstract AdressList getAddressList(int first);

  /**
   * The order data is passed as a single string.
   */
  public abstract Status placeOrder(String first);

  public abstract Status deleteAddress(int first);

  public abstract Status removeFromCart(String first);

  public abstract DeliveryStatus getDeliveryStatus(String first);
}
