/*
 * View that adds pinch-scale detection to TouchBaseView. Each touch event goes to the
 * ScaleGestureDetector first and then to the base handler. isScaling reports whether a scale
 * gesture is in progress.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleTouchView extends TouchBaseView {
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Field initializers run before the constructor body, so this listener exists when the
	 * detector is created below.
	 */
	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ZoomScaleListener(this);

    public ScaleTouchView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
	public boolean isScaling() {
        return scaleDetector.isInProgress();
	}

    @Override
	public boolean handleTouchEvent(MotionEvent event) {
        // The detector sees the event before the base class does, so isScaling is up to date
        // during the base handling.
        scaleDetector.onTouchEvent(event);
        return super.handleTouchEvent(event);
	}
}
