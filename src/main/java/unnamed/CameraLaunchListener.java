/*
 * Closes the choice dialog and starts the system camera. Before launching with request code 769,
 * it names the photo after the current time and records that name and its full path on the
 * activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;

import java.io.File;
import java.util.Date;

public class CameraLaunchListener implements View.OnClickListener {

    final PersonalUpdateActivity activity;
    private final Dialog dialog;

    public CameraLaunchListener(PersonalUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 跳转到拍照页面
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name is the millisecond clock plus ".jpg", e.g. 123456789.jpg, so each capture gets
        // a new file.
        PersonalUpdateActivity.setPhotoFileName(activity, new Date().getTime() + ".jpg");
        PersonalUpdateActivity.setPhotoPath(activity, AppConfig.uploadDir + "/"
                + PersonalUpdateActivity.getPhotoFileName(activity));

        // EXTRA_OUTPUT makes the camera app write the full-size image to this file under
        // AppConfig.uploadDir. The same path is also sent as a "file_Path" extra.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.uploadDir, PersonalUpdateActivity
                .getPhotoFileName(activity))));
        intent.putExtra("file_Path", AppConfig.uploadDir + "/"
                + PersonalUpdateActivity.getPhotoFileName(activity));

        // The activity receives the outcome in onActivityResult with request code 769.
        activity.startActivityForResult(intent, 769);
    }
}
