/*
 * Maps a spring's current value to a view's scale on every update. A value of 0 gives full size,
 * and 1 gives half size (1 - 1 * 0.5 = 0.5). An overshoot such as 1.1 briefly shrinks the view
 * further, to 0.45.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class MineScaleListener extends SimpleSpringListener {
   final MineFragment mineFragment;
	private View view;
	
   public MineScaleListener(final MineFragment minefragment, View view) {
      super();
      mineFragment = minefragment;
      this.view = view;
   }

	@SuppressLint("NewApi")
	@Override
	public void onSpringUpdate(Spring animation) {  
		float scale = 1 - (float) animation.getCurrentValue() * 0.5f;
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
