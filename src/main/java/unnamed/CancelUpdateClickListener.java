/*
 * Click listener for an update prompt. On click it only closes the given AlertDialog, so no update
 * service is started.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.SettingActivity;

public class CancelUpdateClickListener implements View.OnClickListener {
	
	private final AlertDialog dialog;

	public CancelUpdateClickListener(SettingActivity activity,AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
	final SettingActivity activity;
}
