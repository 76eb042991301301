package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * The object store screens use to hand data to each other (search history, the products being
 * paid for, the order code and price of a payment). It is a view of CacheHelper's store: a value
 * put through either class can be read through the other.
 */
public class SharedParams {

	private static SharedParams instance;

	private final CacheHelper store;

	private SharedParams(CacheHelper store) {
		this.store = store;
	}

	/**
	 * Rebuilt whenever CacheHelper returns a different store, so the instance never wraps an old
	 * store. Synchronized so concurrent first calls create one instance.
	 */
	public static synchronized SharedParams getInstance(Context context) {
		CacheHelper store = CacheHelper.getInstance(context);
		if (instance == null || instance.store != store) {
			instance = new SharedParams(store);
		}
		return instance;
	}

	/**
	 * put, putObject and saveObject all do the same store.put. Likewise get, getObject and
	 * readObject are one call, and so are getString and getValue. Any name reads what another
	 * wrote.
	 */
	public void put(String key, Serializable value) {
		store.put(key, value);
	}

	public void putObject(String key, Serializable value) {
		store.put(key, value);
	}

	public void saveObject(String key, Serializable value) {
		store.put(key, value);
	}

	public Object get(String key) {
		return store.get(key);
	}

	public Object getObject(String key) {
		return store.get(key);
	}

	public Object readObject(String key) {
		return store.get(key);
	}

	public String getString(String key) {
		return store.getString(key);
	}

	public String getValue(String key) {
		return store.getString(key);
	}

	public void remove(String key) {
		store.remove(key);
	}
}
