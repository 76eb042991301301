package unnamed;

import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class ToggleCheckRunnable  implements Runnable
{
	final PayCarActivity activity;
	AnimationValue toggler;

	public ToggleCheckRunnable(PayCarActivity payCarActivity, AnimationValue toggler) {
		super();
		activity = payCarActivity;
		this.toggler = toggler;
	}

	@Override
	public void run() {
	if (this.toggler.getValue() == 0.0) {
		this.toggler.setValue(1.0);
	}
	else {
		this.toggler.setValue(0.0);
	}
}
}
