package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.BorderScrollTouchListener;
import unnamed.ChainedTouchListener;
import unnamed.DualActionCallback;

/**
 * ScrollView that tells a border listener when the scrolling reaches its top
 * (onPrimaryAction) or its bottom (onSecondaryAction). Each border is reported once per
 * arrival: the listener hears of it again only after the view has left that border.
 * The check runs on every scroll change and when the finger lifts (BorderScrollTouchListener);
 * a touch listener set from outside runs after that internal one (ChainedTouchListener).
 */
public class BorderScrollView extends ScrollView {

	private DualActionCallback borderListener;
	private final View.OnTouchListener onTouch = new BorderScrollTouchListener(this);
	/**
	 * Starts at the top, so a first check at scroll 0 reports nothing.
	 */
	private boolean atTop = true;
	private boolean atBottom;

	public BorderScrollView(Context context) {
		super(context);
		init();
	}

	public BorderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// This calls super directly so the override below does not chain the internal listener to
		// itself.
		super.setOnTouchListener(onTouch);
	}

	/** Sets the listener told of the top (primary) and bottom (secondary) border. */
	public void setOnBorderListener(DualActionCallback listener) {
		this.borderListener = listener;
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener l) {
		// Null restores only the internal listener. Otherwise the internal one runs first, then l.
		super.setOnTouchListener(l == null ? onTouch : new ChainedTouchListener(this, l));
	}

	/** The view's own touch listener, which checks the borders when the finger lifts. */
	public static View.OnTouchListener getOnTouch(BorderScrollView view) {
		return view.onTouch;
	}

	public static void handleTouchUp(BorderScrollView view) {
		view.checkBorder();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		checkBorder();
	}

	private void checkBorder() {
		View content = getChildCount() > 0 ? getChildAt(0) : null;
		if (content == null) {
			return;
		}
		boolean top = getScrollY() <= 0;
		// Bottom once the content's end is inside the view. For example, 2000 px of content in an
		// 800 px view is at the bottom from scrollY 1200.
		boolean bottom = content.getMeasuredHeight() <= getScrollY() + getHeight();
		if (top && !atTop && borderListener != null) {
			borderListener.onPrimaryAction();
		}
		// Content shorter than the view is at both borders at once; only the top is reported then.
		if (bottom && !atBottom && !top && borderListener != null) {
			borderListener.onSecondaryAction();
		}
		// The state is stored so each border fires only on arrival.
		atTop = top;
		atBottom = bottom;
	}
}
