/*
 * When a popup closes, sets the activity window's alpha back to 1.0, making it fully opaque.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

public class RestoreWindowAlphaListener implements PopupWindow.OnDismissListener{
    final ChoosePhotoActivity activity;

    public RestoreWindowAlphaListener(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        // The window attributes are read, changed and written back; the change takes effect only
        // through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

}
