package com.cytavan.tastefashion.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.DTScrollInvalidator;
import unnamed.PayActionCallback;

/**
 * Damped pull scroll view. setView puts one content view inside it; that view is the tracked
 * view. Pulling down while at the top moves the content down by half the finger's travel
 * (the bottom offset), and releasing springs it back. With pull-refresh enabled, a release past
 * REFRESH_DISTANCE calls the listener's onConfirm (refresh); with pull-load or auto-load
 * enabled, reaching the bottom calls its onCancel (load more). While a pull is under way,
 * DTScrollInvalidator redraws the tracked view's area every frame so the pulled content follows
 * the finger; it stops once the content has sprung back.
 */
public class DTScrollView extends ScrollView {

	/**
	 * The content moves half the finger's travel: a 100 px drag gives a 50 px offset.
	 */
	private static final float DAMPING = 0.5f;
	/**
	 * This is the offset, not the finger travel, needed at release: 150 px of offset is about 300
	 * px of drag.
	 */
	private static final int REFRESH_DISTANCE = 150;
	/**
	 * Offset cap of 600 px, reached after about 1200 px of drag.
	 */
	private static final int MAX_OFFSET = 600;

	private final LinearLayout container;
	private View trackedView;
	private float bottomOffset;
	/**
	 * -1 means no gesture yet. A MOVE without a DOWN takes its own Y, so its dy is 0.
	 */
	private float lastY = -1;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean autoLoadEnable = true;
	private boolean loading;
	private PayActionCallback listener;
	private final Runnable invalidator = new DTScrollInvalidator(this);
	private ValueAnimator resetAnimator;
	private boolean pulling;

	public DTScrollView(Context context) {
		this(context, null);
	}

	public DTScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		// Lets the container fill the view even when the content is shorter.
		setFillViewport(true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// A child declared in the layout becomes the content.
		if (getChildCount() > 0 && getChildAt(0) != container) {
			View child = getChildAt(0);
			removeView(child);
			setView(child);
		} else if (getChildCount() == 0) {
			addView(container);
		}
	}

	/** Puts content in the view (replacing any earlier content) and tracks it. */
	public void setView(View content) {
		// The container is added once; later calls replace only the content.
		if (container.getParent() == null) {
			addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		container.removeAllViews();
		// The content must be detached first; addView throws for a view that still has a parent.
		if (content.getParent() instanceof ViewGroup) {
			((ViewGroup) content.getParent()).removeView(content);
		}
		container.addView(content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		trackedView = content;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoadEnable = enable;
	}

	/** Listener: onConfirm = refresh (pull down), onCancel = load more (bottom reached). */
	public void setIXScrollViewListener(PayActionCallback listener) {
		this.listener = listener;
	}

	/** Ends a load started at the bottom, so the next arrival there loads again. */
	public void stopLoadMore() {
		loading = false;
	}

	public static View getTrackedView(DTScrollView view) {
		return view.trackedView;
	}

	public static float getBottomOffset(DTScrollView view) {
		return view.bottomOffset;
	}

	/** Left edge of child in this view's coordinates. */
	public static int getChildLeft(DTScrollView view, View child) {
		// The container's offset plus the child's. Scroll is not included.
		return view.container.getLeft() + child.getLeft();
	}

	/** Top edge of child in this view's coordinates. */
	public static int getChildTop(DTScrollView view, View child) {
		return view.container.getTop() + child.getTop();
	}

	/** Right edge of child in this view's coordinates. */
	public static int getChildRight(DTScrollView view, View child) {
		return view.container.getLeft() + child.getRight();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the per-frame redraw and the spring so neither runs on a detached view.
		removeCallbacks(invalidator);
		pulling = false;
		if (resetAnimator != null) {
			resetAnimator.cancel();
		}
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y, so dy is the finger's travel on screen.
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Once pulled, moving up shrinks the offset, down to 0, instead of scrolling.
			if (getScrollY() == 0 && (dy > 0 || bottomOffset > 0)) {
				if (!pulling) {
					// Starts the redraw loop once per pull.
					pulling = true;
					post(invalidator);
				}
				setBottomOffset(bottomOffset + dy * DAMPING);
				// The event is consumed so the ScrollView does not scroll during a pull.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (bottomOffset > 0) {
				if (pullRefreshEnable && bottomOffset >= REFRESH_DISTANCE && listener != null) {
					listener.onConfirm();
				}
				// Springs back on every release, whether or not it refreshed.
				springBack();
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		View content = getChildCount() > 0 ? getChildAt(0) : null;
		// Fires only while scrolling down and the child's bottom, padding included, is inside the
		// view.
		if (content != null && t > oldt && content.getHeight() <= t + getHeight()) {
			if ((pullLoadEnable || autoLoadEnable) && !loading && listener != null) {
				// Blocks further load calls until stopLoadMore.
				loading = true;
				listener.onCancel();
			}
		}
	}

	private void setBottomOffset(float offset) {
		// Clamped to 0..600. The offset pushes the content down through the container's top
		// padding.
		bottomOffset = Math.max(0, Math.min(MAX_OFFSET, offset));
		container.setPadding(0, (int) bottomOffset, 0, 0);
	}

	private void springBack() {
		// A running spring is cancelled so two animators do not set the offset at once.
		if (resetAnimator != null) {
			resetAnimator.cancel();
		}
		resetAnimator = ValueAnimator.ofFloat(bottomOffset, 0);
		resetAnimator.setDuration(250);
		resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setBottomOffset((Float) animation.getAnimatedValue());
			}
		});
		resetAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The pull ends when the content is back, which stops the per-frame redraw.
				pulling = false;
				removeCallbacks(invalidator);
				invalidate();
			}
		});
		resetAnimator.start();
	}
}
