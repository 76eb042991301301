package unnamed;

import android.util.LruCache;

/**
 * Least-recently-used memory cache for decoded images (AsyncImageLoader). By default each entry
 * counts as 1 toward maxSize; SizedBitmapCache counts bitmaps by bytes.
 */
public class LruBitmapCache<K, V> extends LruCache<K, V> {

	public LruBitmapCache(int maxSize) {
		// maxSize counts entries unless sizeOf is overridden. LruCache rejects a value of 0 or
		// less.
		super(maxSize);
	}
}
