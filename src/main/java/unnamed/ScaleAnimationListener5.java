package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.AddressListActivity;

public class ScaleAnimationListener5 extends AnimationListener {
	private View target;
	final AddressListActivity activity;

	public ScaleAnimationListener5(AddressListActivity activity, View target) {
		this.activity = activity;
		this.target = target;
	}

	@SuppressLint("NewApi")
	@Override
	public void onAnimationUpdate(AnimationValue animationValue) {
		float v = 1.0f - 0.5f * (float) animationValue.getCurrentValue();
		target.setScaleX(v);
		target.setScaleY(v);
	}

}
