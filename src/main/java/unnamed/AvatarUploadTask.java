/*
 * Uploads the current user's avatar in the background and, on success, shows the returned image in
 * the activity's avatar view and saves its URL through the activity. onPostExecute dismisses the
 * activity's progress dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;

public class AvatarUploadTask extends AsyncTask<String, Void, MenuImage> {

    final PersonalUpdateActivity activity;

    AvatarUploadTask(PersonalUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    protected MenuImage doInBackground(String... params) {
        // params[0] is the image to upload. The upload always uses the name "ff.jpg" and the
        // current user's ID, so AppConfig.currentUser must be non-null.
        return ServiceFactory.getInstance().getUserService().uploadHeadImg(
            params[0], "ff.jpg", AppConfig.currentUser.getUserID());
    }

    @Override
    protected void onPostExecute(MenuImage menuImage) {
        super.onPostExecute(menuImage);
        // The dialog is dismissed whatever the result.
        activity.progressDialog.dismiss();
        // Error code 1 means success. A null result or any other code leaves the avatar as it was.
        if (menuImage != null && menuImage.getErrorCode() == 1) {
            PersonalUpdateActivity.getAvatarView(activity)
                .setImageUrl(AppUtils.toFullUrl(menuImage.getFineImgUrl()));
            PersonalUpdateActivity.saveAvatarUrl(activity, menuImage.getFineImgUrl());
        }
    }
}
