// Working replacement for Android-PullToRefresh (com.handmark, not served by any registry): a pull-to-refresh ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Children declared inside this view in XML go into the wrapped ScrollView. Scrolling to the
 * bottom starts a pull-up refresh when an OnRefreshListener2 is set.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> implements View.OnScrollChangeListener {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context, attrs);
		scrollView.setId(View.generateViewId());
		scrollView.setOnScrollChangeListener(this);
		return scrollView;
	}

	@Override
	public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// The library starts no refresh on scrolling; only a pull does.
		if (scrollY > oldScrollY && isReadyForPullEnd()) {
			onReachedEnd();
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		if (scrollView.getChildCount() == 0) {
			return true;
		}
		return scrollView.getScrollY() + scrollView.getHeight() >= scrollView.getChildAt(0).getHeight();
	}
}
