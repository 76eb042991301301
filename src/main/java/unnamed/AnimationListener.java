// The app's listener for spring-animated values, reached through Rebound's SpringListener.
package unnamed;

public abstract class AnimationListener {

	/** Called on every frame while the value moves. */
	public abstract void onAnimationUpdate(AnimationValue value);
}
