package unnamed;

import android.graphics.Bitmap;

/**
 * Callback used by AsyncImageLoader.
 */
public interface BitmapCallback {

    /**
     * Invoke this callback when finishing loading a bitmap in the background, the parameter bitmap will be the result of that operation.
     *
     * @param bitmap Deliver that bitmap to the caller.
     */
    public void onBitmapLoaded(Bitmap bitmap);

}
