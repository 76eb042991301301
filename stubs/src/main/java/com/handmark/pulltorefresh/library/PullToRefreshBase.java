// Working replacement for Android-PullToRefresh (com.handmark, not served by any registry): a layout that wraps a scrollable view and reports pull-down / pull-up refreshes.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the refreshable view between a header and a footer label. Pulling down while the view is
 * at its top (or calling setRefreshing) starts a pull-down refresh; pulling up while it is at its
 * end starts a pull-up refresh, which only an OnRefreshListener2 receives. The refresh lasts until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** How far (in dp, after friction) the view must be pulled to start a refresh. */
	private static final int PULL_THRESHOLD_DP = 48;
	private static final float FRICTION = 2.0f;

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private T refreshableView;
	private TextView headerView;
	private TextView footerView;

	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	private boolean refreshing;
	private int pullDirection = PULL_NONE;
	private float initialY;
	private final int touchSlop;
	private final int pullThreshold;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);

		headerView = createLabel(context);
		footerView = createLabel(context);
		refreshableView = createRefreshableView(context, attrs);
		super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Views given to this layout (e.g. its children in XML) go into the wrapped view when that is a
	 * plain ViewGroup such as a ScrollView.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	/** Builds the wrapped view (ListView, GridView, ScrollView, ...). */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the wrapped view shows its first content, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the wrapped view shows its last content, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** Receives pull-down refreshes only. */
	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	/** Receives pull-down and pull-up refreshes. */
	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Starts a pull-down refresh as if the user had pulled: the listener is called. */
	public final void setRefreshing() {
		startRefresh(PULL_DOWN);
	}

	/** Ends the current refresh and hides the header and footer labels. */
	public final void onRefreshComplete() {
		refreshing = false;
		pullDirection = PULL_NONE;
		headerView.setVisibility(GONE);
		footerView.setVisibility(GONE);
	}

	/** Called by subclasses when the wrapped view has been scrolled to its end. */
	protected void onReachedEnd() {
		if (onRefreshListener2 != null && !refreshing) {
			startRefresh(PULL_UP);
		}
	}

	private void startRefresh(int direction) {
		if (refreshing) {
			return;
		}
		if (direction == PULL_UP && onRefreshListener2 == null) {
			return;
		}
		refreshing = true;
		pullDirection = PULL_NONE;
		if (direction == PULL_DOWN) {
			headerView.setText("正在刷新...");
			headerView.setVisibility(VISIBLE);
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh(this);
			} else if (onRefreshListener2 != null) {
				onRefreshListener2.onPullDownToRefresh(this);
			}
		} else {
			footerView.setText("正在加载...");
			footerView.setVisibility(VISIBLE);
			onRefreshListener2.onPullUpToRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing || (onRefreshListener == null && onRefreshListener2 == null)) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			pullDirection = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - initialY;
			if (dy > touchSlop && isReadyForPullStart()) {
				pullDirection = PULL_DOWN;
			} else if (dy < -touchSlop && onRefreshListener2 != null && isReadyForPullEnd()) {
				pullDirection = PULL_UP;
			}
			break;
		default:
			break;
		}
		return pullDirection != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pullDirection == PULL_NONE) {
				onInterceptTouchEvent(event);
			}
			showPull(pulledDistance(event));
			return pullDirection != PULL_NONE;
		case MotionEvent.ACTION_UP:
			int direction = pullDirection;
			boolean farEnough = pulledDistance(event) >= pullThreshold;
			onRefreshComplete();
			if (direction != PULL_NONE && farEnough) {
				startRefresh(direction);
			}
			return direction != PULL_NONE;
		case MotionEvent.ACTION_CANCEL:
			onRefreshComplete();
			return false;
		default:
			return false;
		}
	}

	private float pulledDistance(MotionEvent event) {
		float dy = (event.getY() - initialY) / FRICTION;
		if (pullDirection == PULL_DOWN) {
			return dy;
		}
		if (pullDirection == PULL_UP) {
			return -dy;
		}
		return 0;
	}

	/** Shows the label on the pulled side while the finger is down. */
	private void showPull(float distance) {
		if (pullDirection == PULL_DOWN) {
			headerView.setText(distance >= pullThreshold ? "松开刷新" : "下拉刷新");
			headerView.setVisibility(VISIBLE);
		} else if (pullDirection == PULL_UP) {
			footerView.setText(distance >= pullThreshold ? "松开加载更多" : "上拉加载更多");
			footerView.setVisibility(VISIBLE);
		}
	}

	private static TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, padding, 0, padding);
		label.setVisibility(GONE);
		return label;
	}

	/** Receives pull-down refreshes. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Receives pull-down and pull-up refreshes. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}
}
