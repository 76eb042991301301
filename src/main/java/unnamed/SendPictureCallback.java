/*
 * Bitmap callback that encodes each loaded bitmap as a Base64 string and starts an
 * UploadPictureTask for the sending activity with that string.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

public class SendPictureCallback implements BitmapCallback {
	public SendPictureCallback(SendPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		String imageString = AppUtils.bitmapToBase64(bitmap, true);
		new UploadPictureTask(activity).execute(imageString);
	}
	
	final SendPictureActivity activity;
}
