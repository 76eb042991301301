/*
 * Click listener that only shows a toast reading 二维码 on the stored context, passing 2000 as the
 * toast helper's duration argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.SettingActivity;

public class QrCodeClickListener5 implements View.OnClickListener {

	public QrCodeClickListener5(SettingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		ToastUtil2.showToast(context, "二维码", 2000).show();
	}
	
	final SettingActivity activity;
	private final Context context;
}
