package unnamed;

import android.app.Activity;

/**
 * Background step of the recipe-cover upload in MenuFragment: encodes the cropped cover bitmap as
 * Base64 JPEG off the UI thread, then starts MenuImageUploadTask with it on the UI thread. If the
 * bitmap is gone (recycled) the progress dialog is closed and nothing is sent.
 */
class UploadRunnable implements Runnable {

    final MenuFragment fragment;

    UploadRunnable(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // An empty string stands for a missing or recycled bitmap. The UI step then only closes
        // the progress dialog.
        final String data = fragment.coverBitmap != null && !fragment.coverBitmap.isRecycled()
                ? AppUtils.bitmapToBase64(fragment.coverBitmap, true) : "";
        Activity activity = fragment.getActivity();
        // A fragment that has lost its activity gets nothing: the dialog stays open and no upload
        // starts.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data.length() == 0) {
                    fragment.progressDialog.dismiss();
                    return;
                }
                // Varargs wrap the single string in a String[] for doInBackground.
                new MenuImageUploadTask(fragment).execute(data);
            }
        });
    }
}
