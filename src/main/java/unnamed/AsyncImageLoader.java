package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Simple asynchronous image loader with an in-memory cache.
 */
public class AsyncImageLoader {

    /**
     * Memory cache keyed by path, sized to one eighth of the heap limit.
     */
    LruBitmapCache<String, Bitmap> memoryCache;
    int reqWidth;
    int reqHeight;
    /**
     * At most two images decode at the same time; more requests wait in the queue.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(2);
    /**
     * Created on the thread that builds the loader, and callbacks run on that thread, so build the
     * loader on the main thread.
     */
    Handler handler = new Handler();

    /**
     * Constructor that specify the size used to decode the bitmaps held in the memory cache, depending on the item 
     * maximum width and maximum height. The item will be compressed as this size, with the same aspect ratio of the original.
     * 
     * @param reqWidth
     *            The width of the item.
     * @param reqHeight
     *            The height of the item.
     */
    public AsyncImageLoader(int reqWidth, int reqHeight) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        // Example: a 64 MB heap limit gives an 8 MB cache.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new SizedBitmapCache(this, cacheSize);
    }

    /**
     * Using this method can reduce the OOM(out of memory) risk of the big-size picture. 
     *
     * @param a_options
     *            The option that we'd like to parse that picture.
     * @param a_dstWidth
     *            The destination width we'd like to scale.
     * @param a_dstHeight
     *            The destination height we'd like to scale.
     * @return Return an integer represents the sample size.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options a_options, int a_dstWidth, int a_dstHeight) {
        final int height = a_options.outHeight;
        final int width = a_options.outWidth;
        int inSampleSize = 1;

        // Images within the target size keep a sample size of 1.
        if (width > a_dstWidth || height > a_dstHeight) {
            if (width > height) {
                // Uses the smaller side. Example: 4000x3000 into 400x300 gives round(3000/300)=10.
                inSampleSize = Math.round((float) height
                        / (float) a_dstHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) a_dstWidth);
            }

            float totalPixels = width * height;
            float totalReqPixelsCap = a_dstWidth * a_dstHeight * 2;
            // Raises the sample size until the pixel count is at most twice the target's. Example:
            // 12,000,000/100 = 120,000, which is not above 240,000, so it stays 10.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Load a bitmap specified by the parameter path and invoke the callback when finishing.
     *
     * @param id The identity of this bitmap loading operation.
     * @param path The path of the bitmap.
     * @param callback When the loading finished, it will deliver the bitmap and invoke the callback's method.
     */
    public void loadBitmap(int id, String path, BitmapCallback callback) {
        if (!AppUtils.isBlank(path)) {
            // A bitmap is cached only if it has not been recycled, and only then returned at once
            // on the calling thread.
            if (memoryCache.get(path) != null
                    && !memoryCache.get(path).isRecycled()) {
                callback.onBitmapLoaded(memoryCache.get(path));
            } else {
                executorService.submit(new BitmapDecodeTask(this, path, callback));
            }
        }
    }
}
