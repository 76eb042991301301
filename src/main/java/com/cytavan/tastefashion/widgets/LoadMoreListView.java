package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.DualActionCallback;
import unnamed.LoadMoreScrollListener;

/**
 * ListView with a "loading more" footer. When the user scrolls to the last row while a load is
 * not already running, LoadMoreScrollListener shows the footer, marks the list loading and calls
 * the load-more listener's onPrimaryAction. The owner ends the load with setLoadMore(false) or
 * setBottom(false); setBlockLoadMore(true) stops further loads (no more pages).
 * A scroll listener set from outside still gets every scroll event.
 */
public class LoadMoreListView extends ListView {

	private AbsListView.OnScrollListener onScrollListener;
	private DualActionCallback loadMoreListener;
	private boolean loading;
	private boolean loadMoreBlocked;
	/**
	 * Read and written by LoadMoreScrollListener through the static accessors below.
	 */
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	private LinearLayout footerView;
	private TextView footerText;

	public LoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		footerView = new LinearLayout(context);
		footerView.setOrientation(LinearLayout.HORIZONTAL);
		footerView.setGravity(Gravity.CENTER);
		// 10 dp converted to pixels for the current screen density.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				context.getResources().getDisplayMetrics());
		footerView.setPadding(pad, pad, pad, pad);
		ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerView.addView(progress);
		footerText = new TextView(context);
		footerText.setText("正在加载...");
		footerText.setPadding(pad, 0, 0, 0);
		footerView.addView(footerText);
		footerView.setVisibility(View.GONE);
		// Not selectable, so the footer cannot be clicked as a row. It stays hidden until a load.
		addFooterView(footerView, null, false);
		// Set on super so the override does not store it as the caller's listener.
		super.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// The list keeps its own listener; the caller's one is called from it.
		this.onScrollListener = l;
	}

	/** Sets the listener whose onPrimaryAction loads the next page. */
	public void setOnLoadMoreListener(DualActionCallback listener) {
		this.loadMoreListener = listener;
	}

	/** Shows the loading footer. */
	public void showLoading() {
		footerView.setVisibility(View.VISIBLE);
	}

	/** Hides the loading footer. */
	public void hideLoading() {
		footerView.setVisibility(View.GONE);
	}

	/**
	 * Marks whether a page is being loaded at the bottom of the list: true shows the footer and
	 * counts as loading, false hides it and ends the load.
	 */
	public void setBottom(boolean bottom) {
		// While true, reaching the end starts no new load.
		loading = bottom;
		if (bottom) {
			showLoading();
		} else {
			hideLoading();
		}
	}

	/** Ends (false) or starts (true) a load; ending it hides the footer. */
	public void setLoadMore(boolean loadMore) {
		setBottom(loadMore);
	}

	/** With true, reaching the end no longer loads (there is nothing more). */
	public void setBlockLoadMore(boolean blocked) {
		// Unblocking shows nothing by itself; the next arrival at the end loads again.
		loadMoreBlocked = blocked;
		if (blocked) {
			// Blocking also ends a running load and hides its footer.
			loading = false;
			hideLoading();
		}
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Static accessors give LoadMoreScrollListener access to the private state.
	 */
	public static AbsListView.OnScrollListener getOnScrollListener(LoadMoreListView view) {
		return view.onScrollListener;
	}

	public static DualActionCallback getLoadMoreListener(LoadMoreListView view) {
		return view.loadMoreListener;
	}

	public static boolean isLoading(LoadMoreListView view) {
		return view.loading;
	}

	public static boolean isLoadMoreBlocked(LoadMoreListView view) {
		return view.loadMoreBlocked;
	}

	public static int getScrollState(LoadMoreListView view) {
		return view.scrollState;
	}

	public static void setScrollState(LoadMoreListView view, int state) {
		view.scrollState = state;
	}

	public static void showLoading(LoadMoreListView view) {
		view.showLoading();
	}

	/**
	 * Sets only the flag; unlike setLoadMore(boolean), the footer is left as it is.
	 */
	public static void setLoadMore(LoadMoreListView view, boolean loading) {
		view.loading = loading;
	}

	/**
	 * Every row fits on screen, so there is no page to scroll to: the footer is hidden unless a
	 * load is running.
	 */
	public static void handleAllVisible(LoadMoreListView view) {
		// A running load keeps its footer visible.
		if (!view.loading) {
			view.hideLoading();
		}
	}
}
