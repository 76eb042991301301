/*
 * Click listener for the update prompt. It closes the dialog first, then starts UpdateService from
 * the setting activity with an explicit intent that carries no extras.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.SettingActivity;
import com.cytavan.tastefashion.utils.UpdateService;

public class ConfirmUpdateClickListener implements View.OnClickListener{
	
	private final AlertDialog dialog;

	public ConfirmUpdateClickListener(SettingActivity activity,AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.startService(new Intent(activity,UpdateService.class));
	}
	
	final SettingActivity activity;
}
