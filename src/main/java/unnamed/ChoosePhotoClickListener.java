/*
 * Click listener that opens ChoosePhotoActivity for a result and then dismisses the chooser
 * dialog. When the image list holds more than one entry, it passes that list along in a bundle.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

import java.io.Serializable;

public class ChoosePhotoClickListener implements View.OnClickListener {
	private final Dialog dialog;
	public ChoosePhotoClickListener(SendPictureActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChoosePhotoActivity.class);

		// With one entry or none, the picker starts without the imgBundle extra.
		if (SendPictureActivity.getImagePaths(activity).size() > 1) {
			Bundle bundle = new Bundle();

			for (int i = 0; i < SendPictureActivity.getImagePaths(activity).size(); i++) {
				// Empty strings are the add-image placeholder. Dropping one re-enables adding
				// images before the list is sent.
				if (((String) SendPictureActivity.getImagePaths(activity).get(i)).equals("")) {
					SendPictureActivity.getImagePaths(activity).remove(i);
					SendPictureActivity.setCanAddImage(activity, true);
				}
			}

			bundle.putSerializable("imagePath", (Serializable) SendPictureActivity.getImagePaths(activity));
			intent.putExtra("imgBundle", bundle);
		}

		// Request code 2 lets the activity's result handler recognise this launch.
		activity.startActivityForResult(intent,
				2);
		activity.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
		dialog.dismiss();
	}
	
	final SendPictureActivity activity;
}
