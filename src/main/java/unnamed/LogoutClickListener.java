/*
 * On confirm, closes the dialog and deletes the stored user ID. It clears the current user and
 * device token in AppConfig, shows a progress message, and starts DismissWithDelayTask on a new
 * thread, passing this listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PersonalActivity;

public class LogoutClickListener implements View.OnClickListener {
	final PersonalActivity activity;
	private final Dialog dialog;

	public LogoutClickListener(PersonalActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		AppUtils.removeStoredValue(activity.getApplicationContext(), "userID");

		AppConfig.currentUser = null;
		AppConfig.deviceToken = null;
		activity.progressDialog.setMessage("正在注销...");
		activity.progressDialog.show();
		new Thread(new DismissWithDelayTask(this)).start();
	}
}
