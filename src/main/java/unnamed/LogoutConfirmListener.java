/*
 * Click handler for the logout dialog's confirm button. It dismisses the dialog, clears the stored
 * "userID" and the in-memory current user and device token, and shows the fragment's progress
 * dialog. It then hands the rest to LogoutRunnable on a new thread.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class LogoutConfirmListener implements View.OnClickListener {
   final MineFragment mineFragment;
	private final Dialog d;

	LogoutConfirmListener(final MineFragment minefragment, final Dialog d) {
	    mineFragment = minefragment;
	      this.d = d;
	   }

	// 用户注销
	@Override
	public void onClick(View v) {
		d.dismiss();
		AppUtils.removeValue(mineFragment.getActivity(), "userID");
		AppConfig.currentUser = null;
		AppConfig.deviceToken = null;
		mineFragment.progressDialog.setMessage("\u6b63\u5728\u6ce8\u9500...");
		mineFragment.progressDialog.show();
		new Thread(new LogoutRunnable(LogoutConfirmListener.this)).start();
	}
}
