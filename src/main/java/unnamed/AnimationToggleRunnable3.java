/*
 * Reverses a rebound spring: it sets the target to 1 when the spring sits exactly at 0, and to 0
 * otherwise.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;
import com.facebook.rebound.Spring;

public class AnimationToggleRunnable3 implements Runnable {
	Spring animationValue;
	final AddressListActivity activity;

	public AnimationToggleRunnable3(AddressListActivity activity,
			Spring animationValue) {
		this.activity = activity;
		this.animationValue = animationValue;
	}

	public void run() {
		// The comparison is exact, so a spring caught mid-flight at, say, 0.3 counts as nonzero
		// and is sent back to 0.
		if (animationValue.getCurrentValue() == 0) {
			animationValue.setEndValue(1);
		} else {
			animationValue.setEndValue(0);
		}
	}
}
