package unnamed;

import android.graphics.Bitmap;

import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;

/**
 * Encodes the cropped avatar as base64 JPEG on a worker thread, then starts AvatarUploadTask
 * with it on the UI thread (AsyncTask must be started there).
 */
public class AvatarUploadRunnable implements Runnable {

	final PersonalUpdateActivity activity;
	private final Bitmap bitmap;

	public AvatarUploadRunnable(PersonalUpdateActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// false means JPEG quality 100. This runs on the worker thread because encoding a large
		// bitmap is slow.
		final String encoded = AppUtils.bitmapToBase64(bitmap, false);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AvatarUploadTask(activity).execute(encoded);
			}
		});
	}
}
