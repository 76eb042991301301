package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Pinch listener of ScaleTouchView: passes each scale step (factor and focus point) on to the
 * view's gesture listener. Steps with a factor that is not a finite number are dropped.
 */
public class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	final ScaleTouchView view;

	public ZoomScaleListener(ScaleTouchView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		// A NaN or infinite factor would corrupt the view's scale. Returning false keeps the
		// detector accumulating until a step is accepted.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			return false;
		}
		view.dispatchScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the detector go on to deliver onScale steps for this gesture.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
