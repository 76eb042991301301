/*
 * Click listener that reads the installed package's version through the PackageManager and stores
 * its versionCode on the setting activity. It then compares the stored value with that
 * versionCode. On a match it toasts that the app is current; otherwise it asks the activity to
 * show the update confirmation.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.SettingActivity;

public class CheckUpdateClickListener implements View.OnClickListener {
	public CheckUpdateClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PackageManager pm = activity.getPackageManager();
		try {
			// Flags 0 request the basic PackageInfo, which already holds versionName and
			// versionCode.
			PackageInfo info = pm.getPackageInfo(
					activity.getPackageName(), 0);
			String localVersionName = info.versionName;
			SettingActivity.setLocalVersion(activity,info.versionCode);
			Log.e("currentVersionCode", SettingActivity.getLocalVersion(activity)+ "");
			if (SettingActivity.getLocalVersion(activity) == info.versionCode) {
				ToastUtil2.showToast(activity.getApplicationContext(), "已是最新版本", 1).show();
			} else {
				SettingActivity.showUpdateConfirmFor(activity);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	final SettingActivity activity;
}
