package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Touch gesture reader for a zoomable image: fed every MotionEvent through handleTouchEvent, it
 * reports one-finger drags (once the finger has moved past the touch slop) and flings (a drag
 * released faster than the minimum fling velocity) to its OnGestureListener. Subclasses add
 * pinch zoom (ScaleTouchView) and report it through dispatchScale; while a pinch is in
 * progress (isScaling) no drag is reported.
 */
public class TouchBaseView {

	/** Receives the gestures read from the touch events. */
	public interface OnGestureListener {
		void onDrag(float dx, float dy);

		void onFling(float startX, float startY, float velocityX, float velocityY);

		void onScale(float scaleFactor, float focusX, float focusY);
	}

	protected OnGestureListener listener;
	/**
	 * Both come from ViewConfiguration scaled to the display: slop in pixels, velocity in pixels
	 * per second.
	 */
	private final float touchSlop;
	private final float minimumVelocity;
	private VelocityTracker velocityTracker;
	private float lastTouchX;
	private float lastTouchY;
	private boolean dragging;

	public TouchBaseView(Context context) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	public void setOnGestureListener(OnGestureListener listener) {
		this.listener = listener;
	}

	/** Whether a pinch is in progress; the base reader has no pinch. */
	public boolean isScaling() {
		return false;
	}

	public boolean isDragging() {
		return dragging;
	}

	/** Passes a pinch step to the listener. */
	protected void dispatchScale(float scaleFactor, float focusX, float focusY) {
		if (listener != null) {
			listener.onScale(scaleFactor, focusX, focusY);
		}
	}

	/** Reads one touch event; returns true (the events are always consumed). */
	public boolean handleTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A DOWN with no UP or CANCEL before it would leave the old tracker. It is recycled
			// before a new one is obtained.
			if (velocityTracker != null) {
				velocityTracker.recycle();
			}
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(ev);
			lastTouchX = ev.getX();
			lastTouchY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE: {
			float x = ev.getX();
			float y = ev.getY();
			float dx = x - lastTouchX;
			float dy = y - lastTouchY;
			// Until dragging starts, the last point stays at the DOWN point, so slop is measured
			// from there. With a slop of 8, a move of (5,6) is 7.8 and does not start a drag;
			// (6,8) is 10 and does. The first onDrag carries that whole distance.
			if (!dragging) {
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}
			if (dragging) {
				// During a pinch the position still advances, so the drag resumes without a jump
				// when the pinch ends.
				if (!isScaling() && listener != null) {
					listener.onDrag(dx, dy);
				}
				lastTouchX = x;
				lastTouchY = y;
				// Only DOWN and moves after the drag starts feed the tracker.
				if (velocityTracker != null) {
					velocityTracker.addMovement(ev);
				}
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL:
			recycleTracker();
			dragging = false;
			break;
		case MotionEvent.ACTION_UP:
			if (dragging && velocityTracker != null) {
				lastTouchX = ev.getX();
				lastTouchY = ev.getY();
				velocityTracker.addMovement(ev);
				// 1000 gives pixels per second, the unit of minimumVelocity.
				velocityTracker.computeCurrentVelocity(1000);
				float vx = velocityTracker.getXVelocity();
				float vy = velocityTracker.getYVelocity();
				// Either axis reaching the minimum is enough. Velocities are negated, e.g. a
				// finger moving right at 1200 px/s reports velocityX −1200.
				if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity && listener != null) {
					listener.onFling(lastTouchX, lastTouchY, -vx, -vy);
				}
			}
			recycleTracker();
			dragging = false;
			break;
		default:
			break;
		}
		// Always true, so the rest of the gesture keeps arriving after DOWN.
		return true;
	}

	private void recycleTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
