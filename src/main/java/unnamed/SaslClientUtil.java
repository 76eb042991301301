/*
 * Picks a SASL client for the requested mechanisms from a single provider. getProviders wraps one
 * new SaslClientProvider in an enumeration, and createSaslClient takes that element and delegates
 * to it only when a mechanism name matches.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import org.apache.harmony.javax.security.sasl.SaslException;

public class SaslClientUtil
{
  public static SaslClientSession createSaslClient(String[] paramArrayOfString, String paramString1, String paramString2, String paramString3, Map<String, ?> paramMap, AuthCallbackHandler paramCallbackHandler)
    throws SaslException
  {
    if (paramArrayOfString == null) {
      throw new NullPointerException("auth.33");
    }
    // The enumeration from getProviders always holds exactly one provider, so nextElement has an
    // element to return.
    SaslClientProvider localObject = (SaslClientProvider) getProviders().nextElement();
    boolean equal = false;
    String[] arrayOfString1 = localObject.getMechanisms(null);
    if (arrayOfString1 != null) {
      for (int i = 0; i < arrayOfString1.length; i++)
      {
        for (int j = 0; j < paramArrayOfString.length; j++) {
          if (arrayOfString1[i].equals(paramArrayOfString[j]))
          {
        	equal = true;
            break;
          }
        }
      }
    }
    // The result is null when no requested name equals any provider mechanism, including when the
    // provider reports none.
    if (equal) {
      return localObject.createSaslClient(paramArrayOfString, paramString1, paramString2, paramString3, paramMap, paramCallbackHandler);
    }
    return null;
  }
  
  public static Enumeration<SaslClientProvider> getProviders()
  {
    Hashtable localHashtable = new Hashtable();
    localHashtable.put(new SaslClientProvider(), new Object());
    return localHashtable.keys();
  }
}
