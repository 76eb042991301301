/*
 * Runnable posted to the loader's handler; it passes the decoded bitmap, which may be null, to the
 * caller's callback on that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapDeliverTask implements Runnable {

    private final BitmapCallback callback;
    private final Bitmap bitmap;

    final BitmapDecodeTask owner;

    BitmapDeliverTask(BitmapDecodeTask owner, BitmapCallback callback, Bitmap bitmap) {
        this.owner = owner;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.onBitmapLoaded(bitmap);
    }
}
