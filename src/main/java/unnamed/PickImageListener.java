/*
 * Gallery choice of the image-source dialog. It closes the dialog, copies the constructor flag
 * into the activity's pick flag and opens the system picker for images in external media storage.
 * The chosen image comes back to the activity's result handling under request code 770, which is
 * kept apart from the camera's 769.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class PickImageListener implements View.OnClickListener {
    final PublishMenuActivity activity;
    private final Dialog dialog;
    private final boolean enabled;

    public PickImageListener(PublishMenuActivity activity, Dialog dialog, boolean enabled) {
        this.activity = activity;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PublishMenuActivity.setPickFlag(activity, enabled);
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 770);
    }
}
