/*
 * Applies the same mapping as MineScaleListener to a view in MenuFragment: each spring update sets
 * both scale axes to 1 - value * 0.5. A value of 0 gives full size and 1 gives half size; the
 * fragment reference is only stored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ScaleListener extends SimpleSpringListener {
   final MenuFragment frontPageFragment;
	private View view;

	   public ScaleListener(final MenuFragment menufragment, View view) {
		      super();
		      frontPageFragment = menufragment;
		      this.view = view;
		   }

	@SuppressLint("NewApi")
	@Override
	public void onSpringUpdate(Spring animation) {
		float scale = 1 - (float) animation.getCurrentValue() * 0.5f;
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
