/*
 * Toggles a rebound Spring's end value between 0 and 1 each time it runs, based on the spring's
 * current value.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.facebook.rebound.Spring;

public class AlphaToggleTask implements Runnable {
	
	final MerchandiseDetailsActivity activity;
	Spring alphaState;
	
	public AlphaToggleTask(MerchandiseDetailsActivity activity, Spring alphaState) {
		this.activity = activity;
		this.alphaState = alphaState;
	}

	@Override
	public void run() {
		// The exact comparison means only a spring resting at 0 heads to 1; any other value,
		// mid-animation included, heads back to 0.
		if (alphaState.getCurrentValue() == 0.0)
			alphaState.setEndValue(1.0);
		else
			alphaState.setEndValue(0.0);
	}
}
