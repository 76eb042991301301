/*
 * Handles the camera choice in an image-source dialog. It closes the dialog, copies the
 * constructor flag into the activity's pick flag and starts the system camera so that the photo is
 * written to a file under AppConfig.uploadDir. The file name and full path are stored on the
 * activity before launch, so its result handling for request code 769 can find the photo
 * afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

import java.io.File;
import java.util.Date;

public class CameraOptionListener implements View.OnClickListener {
    final PublishMenuActivity activity;
    private final Dialog dialog;
    private final boolean enabled;

    public CameraOptionListener(PublishMenuActivity activity,Dialog dialog, boolean enabled) {
        this.activity = activity;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PublishMenuActivity.setPickFlag(activity, enabled);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The millisecond timestamp becomes the file name; for example, a time value of 123 gives
        // "123.jpg" and the path uploadDir + "/123.jpg".
        Date gettime = new Date();
        long time = gettime.getTime();
        PublishMenuActivity.setPhotoName(activity, time + ".jpg");
        PublishMenuActivity.setPhotoPath(activity, AppConfig.uploadDir + "/" + PublishMenuActivity.getPhotoName(activity));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.uploadDir, PublishMenuActivity.getPhotoName(activity))));
        intent.putExtra("file_Path", AppConfig.uploadDir + "/" + PublishMenuActivity.getPhotoName(activity));
        activity.startActivityForResult(intent, 769);
    }
}
