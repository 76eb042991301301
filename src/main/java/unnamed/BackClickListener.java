/*
 * Handles a back click for DirectionalActivity. On a first launch it only closes the activity;
 * otherwise it opens MainActivity and then closes the current one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.DirectionalActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;

public class BackClickListener implements View.OnClickListener {

	final DirectionalActivity activity;

	public BackClickListener(DirectionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DirectionalActivity.isFirstLaunch(activity)) {
			activity.finish();
			// Called after finish so the slide-back animations replace the default exit
			// transition.
			activity.overridePendingTransition(R.anim.activity_slide_back_in,
					R.anim.activity_slide_back_out);
		} else {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
