package unnamed;

import android.graphics.Bitmap;

import com.cytavan.tastefashion.ui.activity.ChangeCoverActivity;

/**
 * Background step of ChangeCoverActivity's cover upload: encodes the cropped cover bitmap as
 * Base64 JPEG off the UI thread, then starts ChangeCoverUploadTask with it on the UI thread. If
 * the bitmap is gone (recycled) the progress dialog is closed and nothing is sent.
 */
public class UploadCoverRunnable implements Runnable {

    final ChangeCoverActivity activity;

    public UploadCoverRunnable(ChangeCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read the cover once, so that the recycled check and the encoding both see the same
        // bitmap object.
        Bitmap cover = activity.getCoverBitmap();
        // An empty string means there is nothing to send. The UI step tests the length, so data is
        // never null.
        final String data = cover != null && !cover.isRecycled() ? AppUtils.bitmapToBase64(cover, true) : "";
        // Closing the dialog and starting the task both happen back on the UI thread, where
        // AsyncTask.execute has to be called.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data.length() == 0) {
                    activity.progressDialog.dismiss();
                    return;
                }
                // The task casts its parameters to String[], so the array must be one.
                new ChangeCoverUploadTask(activity).execute(new String[] { data });
            }
        });
    }
}
