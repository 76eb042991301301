// Working replacement for SwipeMenuListView (com.baoyz, not served by any registry): a list row holding the item view and its swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The menu sits at the row's right edge, off screen while closed; swiping moves the item view left
 * and the menu in after it.
 */
public class SwipeMenuLayout extends FrameLayout implements View.OnClickListener {

	private final SwipeMenuListView listView;
	private final View contentView;
	private final SwipeMenu menu;
	private final LinearLayout menuView;
	private int menuWidth;
	private int offset;
	private int position;

	public SwipeMenuLayout(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
		super(contentView.getContext());
		this.listView = listView;
		this.contentView = contentView;
		this.menu = menu;
		menuView = new LinearLayout(getContext());
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			SwipeMenuItem item = items.get(i);
			TextView button = new TextView(getContext());
			button.setGravity(Gravity.CENTER);
			button.setText(item.getTitle());
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
			button.setTextColor(item.getTitleColor());
			if (item.getBackground() != null) {
				button.setBackground(item.getBackground());
			}
			button.setTag(Integer.valueOf(i));
			button.setOnClickListener(this);
			menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
			menuWidth += item.getWidth();
		}
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
		setSwipeOffset(0);
	}

	public View getContentView() {
		return contentView;
	}

	public SwipeMenu getMenu() {
		return menu;
	}

	/** The row's position in the list's adapter. */
	public int getPosition() {
		return position;
	}

	void setPosition(int position) {
		this.position = position;
	}

	int getMenuWidth() {
		return menuWidth;
	}

	public boolean isOpen() {
		return offset != 0;
	}

	public void open() {
		setSwipeOffset(-menuWidth);
	}

	public void close() {
		setSwipeOffset(0);
	}

	int getSwipeOffset() {
		return offset;
	}

	/** Moves the item view by offset pixels (from -menu width, fully open, to 0, closed). */
	void setSwipeOffset(int offset) {
		// This jumps to the new offset at once. The library instead scrolls the menu open or
		// closed smoothly.
		this.offset = Math.max(-menuWidth, Math.min(0, offset));
		contentView.setTranslationX(this.offset);
		menuView.setTranslationX(menuWidth + this.offset);
	}

	/** A tap on a menu button. */
	@Override
	public void onClick(View button) {
		listView.onMenuItemClick(this, ((Integer) button.getTag()).intValue());
	}
}
