/*
 * Click listener that starts DirectionalActivity from the setting screen with the boolean extra
 * is_first set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.DirectionalActivity;
import com.cytavan.tastefashion.ui.activity.SettingActivity;

public class DirectionalClickListener implements View.OnClickListener {
	public DirectionalClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent directionalIntent = new Intent(activity,
				DirectionalActivity.class);
		directionalIntent.putExtra("is_first", true);
		activity.startActivity(directionalIntent);
		// The transition override comes right after startActivity, so the alpha_out/alpha_in
		// animation applies to this launch.
		activity.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
	}
	
	final SettingActivity activity;
}
