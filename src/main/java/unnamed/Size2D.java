// The app's spring configuration (Origami tension and friction), handed on to Rebound's SpringConfig.
package unnamed;

import com.facebook.rebound.SpringConfig;

public class Size2D {

	final SpringConfig springConfig;

	private Size2D(SpringConfig springConfig) {
		this.springConfig = springConfig;
	}

	/** A spring with the given tension and friction, as Origami (and Rebound) measure them. */
	public static Size2D of(double tension, double friction) {
		return new Size2D(SpringConfig.fromOrigamiTensionAndFriction(tension, friction));
	}
}
