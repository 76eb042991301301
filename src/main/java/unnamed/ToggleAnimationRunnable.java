/*
 * Sends a spring toward its opposite end each time it runs. When ScaleAnimationListener2 listens
 * on that spring, this moves a view from scale 1.0 to 0.5 and back.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.facebook.rebound.Spring;

public class ToggleAnimationRunnable implements Runnable
{
  final ShowDetailsActivity activity;
  Spring animValue;
  
  public ToggleAnimationRunnable(ShowDetailsActivity activity, Spring animValue)
  {
    this.activity = activity;
    this.animValue = animValue;
  }
  
  // Switches the end value between 0 and 1
  public void run()
  {
    // Only an end value of exactly 0 goes to 1; any other value goes to 0.
    if (animValue.getEndValue() == 0.0D) {
      animValue.setEndValue(1.0D);
    } else {
      animValue.setEndValue(0.0D);
    }
  }
}
