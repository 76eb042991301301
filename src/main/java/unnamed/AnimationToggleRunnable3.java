package unnamed;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class AnimationToggleRunnable3 implements Runnable {
	AnimationValue animationValue;
	final AddressListActivity activity;

	public AnimationToggleRunnable3(AddressListActivity activity,
			AnimationValue animationValue) {
		this.activity = activity;
		this.animationValue = animationValue;
	}

	public void run() {
		if (animationValue.getCurrentValue() == 0) {
			animationValue.setEndValue(1);
		} else {
			animationValue.setEndValue(0);
		}
	}
}
