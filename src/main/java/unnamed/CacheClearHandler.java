/*
 * Handler that, whenever it receives any message, shows a toast through the setting activity's
 * application context saying the cache has been cleared.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.ui.activity.SettingActivity;

public class CacheClearHandler extends Handler {
	public CacheClearHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ToastUtil2.showMessage(activity.getApplicationContext(), "缓存已清空");
	}
	
	final SettingActivity activity;
}
