package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * universal-image-loader target for an ImageView, identified by the image URI rather than by the
 * view. ImageLoader cancels an earlier load into a target with the same id, so keying by URI lets
 * grid cells that share one ImageView instance over time, or several views showing one file,
 * each get their image.
 */
public class ImageViewTarget extends ImageViewAware {

	private final String uri;

	public ImageViewTarget(ImageView imageView, String uri) {
		super(imageView);
		this.uri = uri;
	}

	@Override
	public int getId() {
		// A null or empty uri falls back to the view-based id of ImageViewAware.
		return TextUtils.isEmpty(uri) ? super.getId() : uri.hashCode();
	}
}
