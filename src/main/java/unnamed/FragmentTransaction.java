package unnamed;

import android.support.v4.app.Fragment;

/**
 * Class for interacting with a transaction session on Fragments.
 * Each fragment operation returns this transaction for chaining.
 */
public abstract class FragmentTransaction {

    public abstract FragmentTransaction a(Fragment fragment);
    public abstract FragmentTransaction b(Fragment fragment);
    public abstract FragmentTransaction c(Fragment fragment);
    public abstract FragmentTransaction d(Fragment fragment);
    public abstract FragmentTransaction a(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction e(Fragment fragment);

    /**
     * The two no-argument methods return int rather than a transaction, so they end a chain; every
     * overload that takes a fragment returns the transaction.
     */
    public abstract int a();

    public abstract int b();

    public abstract FragmentTransaction a(int hostId,
                                          Fragment fragment, String tag);
}
