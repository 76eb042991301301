/*
 * Runnable that blocks its thread for two seconds, then dismisses the activity's progress dialog
 * and sends what=0 to the activity's cache handler.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.SettingActivity;

public class DelayDismissRunnable implements Runnable {
	public DelayDismissRunnable(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000L);
			 activity.progressDialog.dismiss();
 			SettingActivity.getCacheHandler(activity).sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	final SettingActivity activity;
}
