package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * "Pick from gallery" entry of MenuFragment's recipe-cover dialog: closes the dialog and opens
 * the system image picker. The picked image comes back to MenuFragment.onActivityResult under
 * request code 770 (requestGallery), which crops it.
 */
class GalleryClickListener implements View.OnClickListener {

    /** MenuFragment.requestGallery. */
    static final int REQUEST_GALLERY = 770;

    final MenuFragment fragment;
    private final Dialog dialog;

    GalleryClickListener(MenuFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the picker screen opens.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // This is started from the fragment, so the result reaches MenuFragment.onActivityResult.
        // The code must match requestGallery there.
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }
}
