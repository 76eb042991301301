/*
 * Finishes a logout on a background thread: after a fixed two-second pause, it dismisses the
 * fragment's progress dialog and asks MainActivity to reload its data. If the sleep is
 * interrupted, both steps are skipped.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MainActivity;

class LogoutRunnable implements Runnable {
   final LogoutConfirmListener logoutListener;

	LogoutRunnable(final LogoutConfirmListener logoutlistener) {
	    logoutListener = logoutlistener;
	   }

	public void run() {
		try {
			Thread.sleep(2000);
			logoutListener.mineFragment.progressDialog.dismiss();
			((MainActivity) logoutListener.mineFragment.getActivity()).loadData();

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	};
}
