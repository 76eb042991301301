/*
 * Click listener that only dismisses the dialog it was built with. It does nothing else with the
 * picture-sending activity it holds.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

public class CancelDialogClickListener2 implements View.OnClickListener {
	private final Dialog dialog;
	public CancelDialogClickListener2(SendPictureActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
	final SendPictureActivity activity;
}
