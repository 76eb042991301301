/*
 * Holds a pair of local and remote ice4j TransportAddress arrays. The static create factory
 * returns a new instance on every call.
 */
package unnamed;

import java.util.HashMap;

import org.ice4j.TransportAddress;

public class TransportAddressPair
{
    private static HashMap<String, TransportAddressPair> pairCache = new HashMap();
    private final String[] names = null;
    protected TransportAddress[] localAddresses;
    protected TransportAddress[] remoteAddresses;

    protected TransportAddressPair(TransportAddress[] transportAddressArr, TransportAddress[] transportAddressArr2)
    {
        // The arrays are stored by reference, so later changes to the caller's arrays show through
        // here.
        this.localAddresses = transportAddressArr;
        this.remoteAddresses = transportAddressArr2;
    }

    public static TransportAddressPair create(TransportAddress[] transportAddressArr, TransportAddress[] transportAddressArr2)
    {
        return new TransportAddressPair(transportAddressArr, transportAddressArr2);
    }
}
