package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollToBottomTask;
import unnamed.ScrollToTopTask;

/**
 * ScrollView with jumps to its top and bottom. The jumps are posted (ScrollToTopTask /
 * ScrollToBottomTask), so they land after any pending layout of newly added content.
 */
public class XScrollView extends ScrollView {

	public XScrollView(Context context) {
		super(context);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Scrolls to the top once the current layout pass is done. */
	public void scrollToTop() {
		// post puts the task on the UI thread's queue, so this may be called from any thread and
		// returns before the scroll happens.
		post(new ScrollToTopTask(this));
	}

	/** Scrolls to the bottom once the current layout pass is done. */
	public void scrollToBottom() {
		post(new ScrollToBottomTask(this));
	}
}
