package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Displays all images with one shared set of display options.
 */
public class ImageDisplayHelper {

    private static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Built once, on the first call, so resId from later calls has no effect.
     */
    private static DisplayImageOptions options;

    /**
     * Display the image specified by the uri into the container aware with the options.
     * 
     * @param uri
     *            The uri of the image.
     * @param aware
     *            The aware which aware the display of the image.
     * @param resId
     *           The resource identity of the placeholder.
     */
    public static void displayImage(String uri, ImageAware aware, int resId) {
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(resId)
                    .showImageForEmptyUri(resId).showImageOnFail(resId)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .considerExifParams(true)
                    .build();
        }

        // Every call uses the same options, cached in memory and on disk.
        imageLoader.displayImage(uri, aware, options);
    }
}
