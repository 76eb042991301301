/*
 * Builds a vertical strip of header, the one content view from the layout, and footer, and moves
 * the whole strip only by changing the header's top margin. At -headerHeight the header sits just
 * above the top edge; nearer zero it slides into view; more negative, it pushes the content up so
 * the footer shows. onInterceptTouchEvent uses the first clear drag and the content's edge state
 * to decide whether to take the gesture. onTouchEvent then follows it through pullHeader or
 * pullFooter, and on release starts a refresh or springs back. Header and footer each keep their
 * own state of idle, pull, release or refreshing.
 */
package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.PullLoadListener;
import unnamed.PullRefreshListener;

/**
 * Vertical layout that wraps one scrollable content view (a ScrollView or an AdapterView) with
 * a pull-down header and a pull-up footer.
 * <ul>
 * <li>Pulling down while the content is at its top shows the header; releasing with the header
 * fully out refreshes: the header listener (PullLoadListener.onLoadMore) is called.</li>
 * <li>Pulling up while the content is at its bottom shows the footer; releasing with the footer
 * fully out loads more: the footer listener (PullRefreshListener.onRefresh) is called.</li>
 * </ul>
 * The owner ends either with stopRefresh (or onHeaderRefreshComplete / onFooterRefreshComplete).
 * setEnablePullTorefresh and setEnablePullLoadMoreDataStatus turn each direction on or off.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * State values for headerState and footerState: PULL while dragged short of the trigger,
	 * RELEASE once lifting the finger would start loading, and REFRESHING until the matching
	 * complete call.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;
	/**
	 * Share of finger travel applied to the margin: a 100 px drag moves the strip 40 px.
	 */
	private static final float DAMPING = 0.4f;

	private LinearLayout headerView;
	private TextView headerText;
	private ProgressBar headerProgress;
	private LinearLayout footerView;
	private TextView footerText;
	private ProgressBar footerProgress;
	private View contentView;
	/**
	 * Natural heights measured once in init; they set the hidden margin and both trigger points.
	 */
	private int headerHeight;
	private int footerHeight;
	private int headerState = STATE_IDLE;
	private int footerState = STATE_IDLE;
	/**
	 * Raw screen Y rather than view-relative Y, because this view itself moves while being
	 * dragged.
	 */
	private int lastY;
	/** 1 = pulling the header down, -1 = pulling the footer up, 0 = none. */
	private int pullDirection;
	private boolean enablePullTorefresh = true;
	private boolean enablePullLoadMoreDataStatus = true;
	private PullLoadListener headerListener;
	private PullRefreshListener footerListener;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		int pad = dp(12);
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(pad, pad, pad, pad);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(View.GONE);
		headerView.addView(headerProgress);
		headerText = new TextView(context);
		headerText.setText("下拉刷新");
		headerView.addView(headerText);
		// Measured before being attached and while the progress bar is gone, so headerHeight
		// covers the padding and the text.
		headerHeight = measureHeight(headerView);
		LayoutParams hp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		// A negative top margin equal to its own height parks the header just above the visible
		// top.
		hp.topMargin = -headerHeight;
		addView(headerView, 0, hp);

		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(pad, pad, pad, pad);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerProgress.setVisibility(View.GONE);
		footerView.addView(footerProgress);
		footerText = new TextView(context);
		footerText.setText("上拉加载更多");
		footerView.addView(footerText);
		// The footer is not added yet; onFinishInflate appends it after the inflated content.
		footerHeight = measureHeight(footerView);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer goes after the content declared in the layout.
		addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
		// With header, content and footer present, index 1 is the content; otherwise content()
		// resolves it later.
		if (getChildCount() > 2) {
			contentView = getChildAt(1);
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	private static int measureHeight(View view) {
		// UNSPECIFIED in both directions lets the view report its natural size.
		int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		return view.getMeasuredHeight();
	}

	/** Listener called when a pull-down is released with the header fully out. */
	public void setOnHeaderRefreshListener(PullLoadListener listener) {
		this.headerListener = listener;
	}

	/** Listener called when a pull-up is released with the footer fully out. */
	public void setOnFooterRefreshListener(PullRefreshListener listener) {
		this.footerListener = listener;
	}

	public void setEnablePullTorefresh(boolean enable) {
		this.enablePullTorefresh = enable;
	}

	public boolean isEnablePullTorefresh() {
		return enablePullTorefresh;
	}

	public void setEnablePullLoadMoreDataStatus(boolean enable) {
		this.enablePullLoadMoreDataStatus = enable;
	}

	public boolean isEnablePullLoadMoreDataStatus() {
		return enablePullLoadMoreDataStatus;
	}

	/** Ends any header refresh and footer load, hiding both. */
	public void stopRefresh() {
		onHeaderRefreshComplete();
		onFooterRefreshComplete();
	}

	public void onHeaderRefreshComplete() {
		headerState = STATE_IDLE;
		headerProgress.setVisibility(View.GONE);
		headerText.setText("下拉刷新");
		setHeaderTopMargin(-headerHeight);
	}

	public void onFooterRefreshComplete() {
		footerState = STATE_IDLE;
		footerProgress.setVisibility(View.GONE);
		footerText.setText("上拉加载更多");
		// The footer also rests by restoring the header margin, because the footer only comes into
		// view when that margin goes below -headerHeight.
		setHeaderTopMargin(-headerHeight);
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderTopMargin(int margin) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		lp.topMargin = margin;
		headerView.setLayoutParams(lp);
		// setLayoutParams requests a new layout, which moves the content and footer along with the
		// header.
		invalidate();
	}

	private View content() {
		if (contentView == null && getChildCount() > 1) {
			// When the child after the header is the footer, there is no content, so both edge
			// checks report true.
			contentView = getChildAt(1) == footerView ? null : getChildAt(1);
		}
		return contentView;
	}

	private boolean contentAtTop() {
		View content = content();
		if (content == null) {
			return true;
		}
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			if (list.getChildCount() == 0) {
				return true;
			}
			// At the top only when item 0 is shown and its top has not scrolled above the list's
			// top padding.
			return list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		if (content instanceof ScrollView) {
			return content.getScrollY() <= 0;
		}
		return true;
	}

	private boolean contentAtBottom() {
		View content = content();
		if (content == null) {
			return true;
		}
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			int count = list.getCount();
			if (list.getChildCount() == 0 || count == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			// Mirror of the top test: the last item is shown and its bottom lies inside the bottom
			// padding.
			return list.getLastVisiblePosition() == count - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (content instanceof ScrollView) {
			View child = ((ScrollView) content).getChildAt(0);
			// E.g. child 1500 px, view 800 px: at the bottom once scrollY reaches 700.
			return child == null || child.getMeasuredHeight() <= content.getScrollY() + content.getHeight();
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reset on every new gesture so an earlier pull does not carry over.
			lastY = y;
			pullDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// lastY is not advanced here, so dy is the total travel since the down event.
			int dy = y - lastY;
			// Drags under 5 dp are left to the content, so taps and jitter still reach it.
			if (Math.abs(dy) < dp(5)) {
				return false;
			}
			// Neither direction can start while either side is refreshing.
			if (dy > 0 && enablePullTorefresh && headerState != STATE_REFRESHING
					&& footerState != STATE_REFRESHING && contentAtTop()) {
				pullDirection = 1;
				return true;
			}
			if (dy < 0 && enablePullLoadMoreDataStatus && footerState != STATE_REFRESHING
					&& headerState != STATE_REFRESHING && contentAtBottom()) {
				pullDirection = -1;
				return true;
			}
			// Otherwise the content keeps the gesture and scrolls itself.
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			int dy = y - lastY;
			// Advancing lastY makes each later dy the step since the previous move; the first step
			// after interception still counts from the down point.
			lastY = y;
			if (pullDirection == 1) {
				pullHeader(dy);
			} else if (pullDirection == -1) {
				pullFooter(dy);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pullDirection == 1) {
				if (headerState == STATE_RELEASE) {
					startHeaderRefresh();
				} else {
					// Released short of the trigger: spring back to the hidden position without
					// calling a listener.
					setHeaderTopMargin(-headerHeight);
					headerState = STATE_IDLE;
				}
			} else if (pullDirection == -1) {
				if (footerState == STATE_RELEASE) {
					startFooterRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
					footerState = STATE_IDLE;
				}
			}
			pullDirection = 0;
			return true;
		default:
			return super.onTouchEvent(e);
		}
	}

	private void pullHeader(int dy) {
		// Clamped at -headerHeight so dragging back cannot pass the rest position; with a 48 px
		// header, about 120 px of drag brings the margin to 0.
		int margin = Math.max(-headerHeight, (int) (getHeaderTopMargin() + dy * DAMPING));
		setHeaderTopMargin(margin);
		if (margin >= 0) {
			headerState = STATE_RELEASE;
			headerText.setText("松开刷新");
		} else {
			headerState = STATE_PULL;
			headerText.setText("下拉刷新");
		}
	}

	private void pullFooter(int dy) {
		// Moving the header further up moves the content (and footer) up.
		int margin = Math.min(-headerHeight, (int) (getHeaderTopMargin() + dy * DAMPING));
		setHeaderTopMargin(margin);
		// With both heights 48 px, the trigger is a margin of -96, 48 px past rest, with the whole
		// footer in view.
		if (-margin >= headerHeight + footerHeight) {
			footerState = STATE_RELEASE;
			footerText.setText("松开加载");
		} else {
			footerState = STATE_PULL;
			footerText.setText("上拉加载更多");
		}
	}

	private void startHeaderRefresh() {
		headerState = STATE_REFRESHING;
		// A margin of 0 holds the header fully open while the refresh runs.
		setHeaderTopMargin(0);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新...");
		if (headerListener != null) {
			// State is set before the listener runs, so a complete call made from inside it resets
			// cleanly.
			headerListener.onLoadMore(this);
		}
	}

	private void startFooterRefresh() {
		footerState = STATE_REFRESHING;
		// Holds the footer fully in view while loading.
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText("正在加载...");
		if (footerListener != null) {
			footerListener.onRefresh(this);
		}
	}
}
