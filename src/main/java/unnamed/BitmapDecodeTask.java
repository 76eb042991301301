/*
 * Decodes the image file at a path on the loader's worker thread in two passes, puts the result
 * into the loader's memory cache, and posts it to the loader's handler so the callback runs on
 * that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class BitmapDecodeTask implements Runnable {

    private final BitmapCallback callback;
    private final String path;

    final AsyncImageLoader owner;

    BitmapDecodeTask(AsyncImageLoader owner, String path, BitmapCallback callback) {
        this.owner = owner;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image size into options, with no pixel memory allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;

            // When the bounds pass gives no positive size the task returns early and the callback
            // is never invoked.
            if (outWidth <= 0 || outHeight <= 0) {
                return;
            }

            // Second pass decodes pixels, downsampled by the factor computed from the loader's
            // requested width and height.
            options.inSampleSize = AsyncImageLoader.calculateInSampleSize(
                    options, owner.reqWidth, owner.reqHeight);
            options.inJustDecodeBounds = false;

            Bitmap b = BitmapFactory.decodeFile(path, options);

            if (b != null && !AppUtils.isBlank(path)) {
                owner.memoryCache.put(path, b);
            }

            // Posted even when b is null, so the callback may receive null.
            owner.handler.post(new BitmapDeliverTask(this, callback, b));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
