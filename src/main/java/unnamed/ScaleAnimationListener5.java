/*
 * Spring listener that shrinks a target view as the spring value rises, so a value of 1 shows the
 * view at half size.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ScaleAnimationListener5 extends SimpleSpringListener {
	private View target;
	final AddressListActivity activity;

	public ScaleAnimationListener5(AddressListActivity activity, View target) {
		this.activity = activity;
		this.target = target;
	}

	/**
	 * setScaleX and setScaleY need API level 11, hence the lint suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onSpringUpdate(Spring animationValue) {
		// The scale is 1 - 0.5 × value: 0 gives 1.0, 0.4 gives 0.8 and 1 gives 0.5. An overshoot
		// to 1.2 gives 0.4.
		float v = 1.0f - 0.5f * (float) animationValue.getCurrentValue();
		target.setScaleX(v);
		target.setScaleY(v);
	}

}
