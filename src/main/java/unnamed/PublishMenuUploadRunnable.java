package unnamed;

import android.graphics.Bitmap;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

/**
 * Encodes a cropped photo of the publish screen as base64 JPEG on a worker thread, then starts
 * PublishMenuImageTask with it on the UI thread (AsyncTask must be started there).
 */
public class PublishMenuUploadRunnable implements Runnable {

	final PublishMenuActivity activity;
	private final Bitmap bitmap;

	public PublishMenuUploadRunnable(PublishMenuActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// Encoding runs on whatever thread runs this Runnable, so the bitmap work stays off the UI
		// thread when a worker runs it.
		final String encoded = AppUtils.bitmapToBase64(bitmap, false);
		// The task is created and executed on the UI thread. The encoded string is final so the
		// inner Runnable can capture it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new PublishMenuImageTask(activity).execute(encoded);
			}
		});
	}
}
