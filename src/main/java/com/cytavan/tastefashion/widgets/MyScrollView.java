package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollChangeCallback;
import unnamed.ScrollPositionHandler;

/**
 * ScrollView that reports its vertical position to a ScrollChangeCallback while it scrolls,
 * and keeps reporting after the finger lifts until a fling settles: ScrollPositionHandler polls
 * getScrollY every 5 ms and stops once it stops changing.
 */
public class MyScrollView extends ScrollView {

	private ScrollChangeCallback scrollCallback;
	private int lastScrollY;
	private final Handler scrollHandler = new ScrollPositionHandler(this);

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Sets the callback told the scroll Y on every change. */
	public void setOnScrollListener(ScrollChangeCallback callback) {
		this.scrollCallback = callback;
	}

	/**
	 * Static accessors of the private state; each takes the view whose state it reads or writes.
	 */
	public static int getLastScrollY(MyScrollView view) {
		return view.lastScrollY;
	}

	public static void setLastScrollY(MyScrollView view, int y) {
		view.lastScrollY = y;
	}

	public static Handler getScrollHandler(MyScrollView view) {
		return view.scrollHandler;
	}

	public static ScrollChangeCallback getScrollCallback(MyScrollView view) {
		return view.scrollCallback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollCallback != null) {
			// Reports the position on every touch event and keeps it in lastScrollY; lastScrollY
			// is updated only while a callback is set.
			scrollCallback.onScrolled(lastScrollY = getScrollY());
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Follow the fling that may start when the finger lifts.
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollCallback != null) {
			// Fires for every scroll change, including scrollTo calls and fling frames, so the
			// callback may get the same Y twice.
			scrollCallback.onScrolled(t);
		}
	}
}
