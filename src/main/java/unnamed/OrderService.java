package unnamed;

import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.OrderList;
import com.cytavan.tastefashion.model.Status;

/**
 * These are order actions, implemented by PurchaseServiceImpl.
 */
public abstract interface OrderService
{
  public abstract CarInfo getCartItemInfo(int first, int second, String third, String fourth);

  /**
   * This takes five ints and then two strings. The compiler does not check the order of the ints.
   */
  public abstract OrderList getOrderList(int first, int second, int third, int fourth, int fifth, String sixth, String seventh);

  public abstract Status updateOrder(int first, int second, int third, int fourth, String fifth, String sixth);

  public abstract Status createOrder(int first, String second, String third, int fourth, String fifth, String sixth);

  /**
   * This mixes string and int positions. Callers must follow the declared order.
   */
  public abstract Status payOrder(String first, int second, int third, String fourth, String fifth);

  public abstract Status refundOrder(String first, String second, int third, int fourth, String fifth, String sixth);

  public abstract Status cancelOrder(String first, String second, String third);

  public abstract Status confirmReceipt(String first, int second, int third, String fourth, String fifth);

  public abstract Status commentOrder(String first, String second, int third, int fourth, String fifth, String sixth);
}
