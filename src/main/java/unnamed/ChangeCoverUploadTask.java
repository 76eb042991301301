/*
 * Uploads a new cover image off the main thread. On success it hands the image URL back to
 * ChangeCoverActivity and closes it. doInBackground takes the local image path as its first String
 * argument and calls uploadBackgroundImg for the signed-in user. onPostExecute then dismisses the
 * activity's progress dialog whatever the outcome.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.ui.activity.ChangeCoverActivity;

public class ChangeCoverUploadTask extends AsyncTask {
	final ChangeCoverActivity activity;

	ChangeCoverUploadTask(ChangeCoverActivity activity) {
		super();
		this.activity = activity;
	}

	protected MenuImage uploadCover(String... params) {
		UserService userService = ServiceFactory.getInstance()
				.getUserService();
		MenuImage menuImage = userService.uploadBackgroundImg(params[0], "ddd.jpg",
				AppConfig.currentUser.getUserID());
		return menuImage;
	}

	protected void onUploadResult(MenuImage menuImage) {
		super.onPostExecute(menuImage);
		activity.progressDialog.dismiss();
		// An error code of 1 counts as success: the URL goes back in the "imagePath" extra with
		// result code 1. A null result or any other code leaves the activity open.
		if (menuImage != null && menuImage.getErrorCode() == 1) {
			Intent intent = new Intent(); 
			intent.putExtra("imagePath",menuImage.getFineImgUrl()); 
			activity.setResult(1, intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.animation_fade_in,
					R.anim.animation_fade_out);
		}
	}

	protected Object doInBackground(Object... params) {
		return this.uploadCover((String[]) params);
	}

	protected void onPostExecute(Object result) {
		this.onUploadResult((MenuImage) result);
	}
}
