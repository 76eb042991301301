/*
 * Flips a Rebound spring between 0 and 1 by setting its end value opposite to where it currently
 * sits.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.PayCarActivity;
import com.facebook.rebound.Spring;

public class ToggleCheckRunnable  implements Runnable
{
	final PayCarActivity activity;
	Spring toggler;

	public ToggleCheckRunnable(PayCarActivity payCarActivity, Spring toggler) {
		super();
		activity = payCarActivity;
		this.toggler = toggler;
	}

	@Override
	public void run() {
	// The check uses the current value, not the end value, so only exactly 0.0 counts as off. A
	// spring in motion, for example at 0.3, is always sent to 0.
	if (this.toggler.getCurrentValue() == 0.0) {
		this.toggler.setEndValue(1.0);
	}
	else {
		this.toggler.setEndValue(0.0);
	}
}
}
