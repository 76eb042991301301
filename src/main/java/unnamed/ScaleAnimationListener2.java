/*
 * Sets a target view's scale on both axes from each spring update, so a single spring drives a
 * uniform shrink and grow.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class ScaleAnimationListener2 extends SimpleSpringListener
{
	final ShowDetailsActivity activity;
  private View target;
  public ScaleAnimationListener2(ShowDetailsActivity activity, View target)
  {
    this.activity = activity;
    this.target = target;
  }

  @Override
  @SuppressLint("NewApi")
  public void onSpringUpdate(Spring animatedValue)
  {
    // A spring value of 0 gives scale 1.0, 1 gives 0.5, and 0.4 gives 0.8.
    float newScale = 1.0F - (float)animatedValue.getCurrentValue() * 0.5F;
    target.setScaleX(newScale);
    target.setScaleY(newScale);
  }
}
