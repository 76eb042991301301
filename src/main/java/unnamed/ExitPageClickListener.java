/*
 * Click listener that dismisses the dialog and finishes the picture-sending activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

public class ExitPageClickListener implements View.OnClickListener {
	private final Dialog dialog;
	public ExitPageClickListener(SendPictureActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
		// Called right after finish so the fade_out/hold animation applies to this exit.
		activity.overridePendingTransition(R.anim.fade_out, R.anim.hold);
	}
	
	final SendPictureActivity activity;
}
