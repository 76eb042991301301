/*
 * Click listener that closes the dialog and launches the camera for a result with request code
 * 769. The photo is written to a file under the upload directory, named after the current time in
 * milliseconds.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

import java.io.File;
import java.util.Date;

public class TakePhotoClickListener implements View.OnClickListener {
	private final Dialog dialog;
	public TakePhotoClickListener(SendPictureActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The name is the millisecond timestamp plus .jpg, for example 123.jpg.
		SendPictureActivity.setCurrentPath(activity,new Date().getTime() + ".jpg");
		// The full path is stored on the activity so it is still available after the camera
		// returns.
		SendPictureActivity.setCameraPath(activity,AppConfig.uploadDir + "/" + SendPictureActivity.getCurrentPath(activity));
		// "output" is the extra the capture intent reads for its destination URI.
		intent.putExtra("output", Uri.fromFile(new File(AppConfig.uploadDir, SendPictureActivity.getCurrentPath(activity))));
		intent.putExtra("file_Path", AppConfig.uploadDir + "/" + SendPictureActivity.getCurrentPath(activity));
		activity.startActivityForResult(intent,769);
	}
	
	final SendPictureActivity activity;
}
