package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Scales a single view from an animated value; it holds no page state beyond the view it was
 * given.
 */
public class ScalePageTransformer extends SimpleSpringListener
{
    private View view;
    final MerchandiseDetailsActivity activity;

    public ScalePageTransformer(MerchandiseDetailsActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    // Shrinks the view by up to half as the animated value grows
    @Override
    @SuppressLint("NewApi")
    public void onSpringUpdate(Spring value)
    {
        // A value of 0 keeps full size and 1 gives half size, e.g. 0.4 yields 0.8.
        float scale = 1 - (float) value.getCurrentValue() * 0.5f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
