/*
 * On a message from the folder scan, closes the progress dialog, then rebuilds and shows the
 * folder popup.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

public class ChoosePhotoHandler extends Handler{
    final ChoosePhotoActivity activity;
    
    public ChoosePhotoHandler(ChoosePhotoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
            // msg is never inspected, so any message sent to this handler runs all three steps.
            activity.progressDialog.dismiss();
            ChoosePhotoActivity.scanPhotos(activity);
            ChoosePhotoActivity.showFolderPopup(activity);
    };
}
