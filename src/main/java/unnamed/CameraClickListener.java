/*
 * Handles the take-photo choice of the cover dialog: it closes the dialog, names a new JPEG after
 * the current time, stores that name and its full path on the fragment, and starts the camera to
 * write there. The fragment reads imageFilePath again when the result for request 769 comes back.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

class CameraClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    private final Dialog dialog;

    CameraClickListener(final MenuFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the time in milliseconds plus .jpg; a time of 123456 gives 123456.jpg.
        fragment.imageFileName = "" + (new Date().getTime()) + ".jpg";
        fragment.imageFilePath = AppConfig.uploadDir + "/" + fragment.imageFileName;
        // EXTRA_OUTPUT makes the camera write the full image to this file.
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.uploadDir, fragment.imageFileName)));
        intent2.putExtra("file_Path", AppConfig.uploadDir + "/" + fragment.imageFileName);
        fragment.startActivityForResult(intent2, 769);
    }
}
