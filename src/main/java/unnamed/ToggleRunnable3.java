package unnamed;

import com.facebook.rebound.Spring;

/**
 * Posted by toggleScale 50 ms after the spring's target changes. Reversing the target turns one
 * tap into a shrink and return.
 */
public class ToggleRunnable3 implements Runnable {
   final MineFragment mineFragment;
	Spring scaleAnimation;

	   ToggleRunnable3(final MineFragment minefragment, Spring scaleAnimation) {
		   mineFragment = minefragment;
		  this.scaleAnimation = scaleAnimation;
	   }

	// Flips the target value back so the view returns to its original size
	public void run() {
		if (scaleAnimation.getEndValue() == 0) {
			scaleAnimation.setEndValue(1);
		} else {
			scaleAnimation.setEndValue(0);
		}
	}
}
