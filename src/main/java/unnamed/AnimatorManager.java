// The app's spring animation factory, handed on to Rebound's SpringSystem.
package unnamed;

import com.facebook.rebound.SpringSystem;

/**
 * Each manager runs its springs on the main thread's frame loop.
 */
public class AnimatorManager {

	private final SpringSystem springSystem;

	private AnimatorManager(SpringSystem springSystem) {
		this.springSystem = springSystem;
	}

	public static AnimatorManager create() {
		return new AnimatorManager(SpringSystem.create());
	}

	/** A new value at rest at 0. */
	public AnimationValue createValue() {
		return new AnimationValue(springSystem.createSpring());
	}
}
