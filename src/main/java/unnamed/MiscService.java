/*
 * Declares feedback sending and two string lookups; ServiceFactory backs it with
 * PaymentServiceImpl.
 */
package unnamed;

import com.cytavan.tastefashion.model.Status;

public abstract interface MiscService
{
  public abstract Status sendFeedback(String first);

  public abstract String getConfigValue(String first, String second);

  public abstract String getStringResource(String first);
}
