// Working replacement for LinearListView (com.linearlistview, not served by any registry): a LinearLayout that shows one child per adapter item.
package com.linearlistview.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * For lists inside scrolling screens: every item is laid out, none is recycled. The children are
 * rebuilt whenever the adapter's data changes. Vertical unless the XML says otherwise.
 */
public class LinearListView extends LinearLayout implements View.OnClickListener {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private ListAdapter adapter;
	private OnItemClickListener onItemClickListener;
	private Drawable divider;
	private int dividerThickness = -1;
	private final DataSetObserver dataObserver = new AdapterObserver();

	public LinearListView(Context context) {
		this(context, null);
	}

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
			setOrientation(VERTICAL);
		}
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		rebuildChildren();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setDividerDrawable(Drawable divider) {
		this.divider = divider;
		applyDivider();
	}

	/** The divider's height (width in a horizontal list) in pixels, whatever its drawable's size. */
	public void setDividerThickness(int thickness) {
		dividerThickness = thickness;
		applyDivider();
	}

	private void applyDivider() {
		if (divider == null || dividerThickness < 0) {
			super.setDividerDrawable(divider);
		} else {
			super.setDividerDrawable(new SizedDrawable(divider, dividerThickness));
		}
	}

	private void rebuildChildren() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int position = 0; position < adapter.getCount(); position++) {
			View child = adapter.getView(position, null, this);
			child.setOnClickListener(this);
			addView(child);
		}
	}

	/** A tap on an item's view. */
	@Override
	public void onClick(View child) {
		int position = indexOfChild(child);
		if (onItemClickListener != null && adapter != null && adapter.isEnabled(position)) {
			onItemClickListener.onItemClick(this, child, position, adapter.getItemId(position));
		}
	}

	/** Reports a tap on an item. */
	public interface OnItemClickListener {
		void onItemClick(LinearListView parent, View view, int position, long id);
	}

	private class AdapterObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			rebuildChildren();
		}

		@Override
		public void onInvalidated() {
			rebuildChildren();
		}
	}

	/** Gives a drawable (e.g. a ColorDrawable, which has no size) a fixed thickness. */
	private static class SizedDrawable extends DrawableWrapper {
		private final int thickness;

		SizedDrawable(Drawable drawable, int thickness) {
			super(drawable);
			this.thickness = thickness;
		}

		@Override
		public int getIntrinsicWidth() {
			return thickness;
		}

		@Override
		public int getIntrinsicHeight() {
			return thickness;
		}
	}
}
