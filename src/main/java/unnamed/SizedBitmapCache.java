package unnamed;

import android.graphics.Bitmap;

/**
 * AsyncImageLoader's memory cache: maxSize is in bytes and each bitmap counts with its byte
 * size, so the cache holds as many decoded images as fit in that budget.
 */
public class SizedBitmapCache extends LruBitmapCache<String, Bitmap> {

	final AsyncImageLoader loader;

	public SizedBitmapCache(AsyncImageLoader loader, int maxSizeBytes) {
		super(maxSizeBytes);
		this.loader = loader;
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Bytes per row times rows, e.g. a 100×100 ARGB_8888 bitmap is 400 × 100 = 40,000 bytes.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
