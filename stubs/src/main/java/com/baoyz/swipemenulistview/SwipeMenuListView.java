// Working replacement for SwipeMenuListView (com.baoyz, not served by any registry): a ListView whose rows open a menu when swiped left.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * Each row is wrapped with the menu that the SwipeMenuCreator fills. A row opens when swiped left
 * past half its menu width; a tap elsewhere closes it. A tap on a menu item reports the row's
 * adapter position and the item's index.
 */
public class SwipeMenuListView extends ListView {

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;

	private final int touchSlop;
	private float downX;
	private float downY;
	private SwipeMenuLayout touchedRow;
	private SwipeMenuLayout openRow;
	private int startOffset;
	private boolean swiping;
	private boolean closingTouch;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	/** The adapter's rows are shown with their swipe menus. */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	void onMenuItemClick(SwipeMenuLayout row, int index) {
		if (onMenuItemClickListener != null) {
			onMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
		}
		row.close();
		if (openRow == row) {
			openRow = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			swiping = false;
			touchedRow = rowAt(event);
			if (openRow != null && openRow != touchedRow) {
				// The first tap outside an open row only closes it.
				openRow.close();
				openRow = null;
				closingTouch = true;
				return true;
			}
			closingTouch = false;
			startOffset = touchedRow == null ? 0 : touchedRow.getSwipeOffset();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isHorizontalSwipe(event)) {
				swiping = true;
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (closingTouch) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				closingTouch = false;
			}
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			onInterceptTouchEvent(event);
		}
		if (!swiping && action == MotionEvent.ACTION_MOVE && isHorizontalSwipe(event)) {
			swiping = true;
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!swiping) {
			return super.onTouchEvent(event);
		}
		if (action == MotionEvent.ACTION_MOVE) {
			touchedRow.setSwipeOffset(startOffset + (int) (event.getX() - downX));
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			swiping = false;
			// A release decides by distance alone: past half the menu width the row opens,
			// otherwise it closes. For a 120 px menu, an offset below -60 opens it. A fast fling
			// counts for nothing, and open() and close() move the row into place at once, where
			// the library's rows animate there.
			if (touchedRow.getSwipeOffset() < -touchedRow.getMenuWidth() / 2) {
				touchedRow.open();
				openRow = touchedRow;
			} else {
				touchedRow.close();
				if (openRow == touchedRow) {
					openRow = null;
				}
			}
		}
		return true;
	}

	private boolean isHorizontalSwipe(MotionEvent event) {
		float dx = event.getX() - downX;
		float dy = event.getY() - downY;
		return touchedRow != null && touchedRow.getMenuWidth() > 0
				&& Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
	}

	private SwipeMenuLayout rowAt(MotionEvent event) {
		int position = pointToPosition((int) event.getX(), (int) event.getY());
		if (position == INVALID_POSITION) {
			return null;
		}
		View row = getChildAt(position - getFirstVisiblePosition());
		return row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
	}

	/** Reports a tap on a swipe menu item. */
	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/** Wraps each row of the app's adapter with a SwipeMenuLayout. */
	private class MenuAdapter implements WrapperListAdapter {

		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeMenuLayout row = null;
			View content;
			if (convertView instanceof SwipeMenuLayout) {
				row = (SwipeMenuLayout) convertView;
				content = adapter.getView(position, row.getContentView(), parent);
				if (content != row.getContentView()) {
					row = null;
				}
			} else {
				content = adapter.getView(position, null, parent);
			}
			if (row == null) {
				SwipeMenu menu = new SwipeMenu(getContext());
				if (menuCreator != null) {
					menuCreator.createMenu(menu);
				}
				row = new SwipeMenuLayout(content, menu, SwipeMenuListView.this);
			}
			if (row != openRow) {
				row.close();
			}
			row.setPosition(position);
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
