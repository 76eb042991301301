/*
 * Click handler for the logout dialog's cancel button; it only dismisses the dialog, and the user
 * stays signed in.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class LogoutCancelListener implements View.OnClickListener {
   final MineFragment mineFragment;
	private final Dialog d;

	LogoutCancelListener(final MineFragment minefragment, final Dialog d) {
	    mineFragment = minefragment;
	      this.d = d;
	   }

	@Override
	public void onClick(View v) {
		d.dismiss();
	}
 }
