/*
 * Shrinks a view as its spring moves: a spring value of 0 gives scale 1.0, a value of 1 gives 0.5,
 * and 0.4 gives 0.8. Both axes are scaled by the same amount.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ScaleAnimationListener4 extends SimpleSpringListener {

	final ProblemFragment fragment;
	private View view;
	public ScaleAnimationListener4(ProblemFragment fragment,View view) {
		this.fragment = fragment;
		this.view = view;
	}
	@SuppressLint("NewApi")
	@Override
	public void onSpringUpdate(Spring value) {
		float scale = 1.0F - (float) value.getCurrentValue() * 0.5F;
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
