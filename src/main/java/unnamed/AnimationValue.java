// The app's spring-animated value, handed on to Rebound's Spring.
package unnamed;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Setting an end value starts the value moving toward it; the listeners are called on every frame
 * until it comes to rest.
 */
public class AnimationValue {

	private final Spring spring;

	AnimationValue(Spring spring) {
		this.spring = spring;
	}

	public void setConfig(Size2D config) {
		spring.setSpringConfig(config.springConfig);
	}

	public void addListener(AnimationListener listener) {
		spring.addListener(new UpdateForwarder(listener));
	}

	public double getCurrentValue() {
		return spring.getCurrentValue();
	}

	public double getEndValue() {
		return spring.getEndValue();
	}

	public void setEndValue(double endValue) {
		spring.setEndValue(endValue);
	}

	/** Passes each spring update on to the app's listener with this value. */
	private class UpdateForwarder extends SimpleSpringListener {
		private final AnimationListener listener;

		UpdateForwarder(AnimationListener listener) {
			this.listener = listener;
		}

		@Override
		public void onSpringUpdate(Spring updated) {
			listener.onAnimationUpdate(AnimationValue.this);
		}
	}
}
