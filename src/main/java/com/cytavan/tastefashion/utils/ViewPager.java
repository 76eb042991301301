package com.cytavan.tastefashion.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's own copy of the support ViewPager, used by the intro guide (DirectionalActivity).
 * It is the support-v4 ViewPager with one addition: its children carry
 * {@link LayoutParams}, which also record the order in which each page view was added
 * ({@code position}), so pages can be sorted by it (unnamed.PageLayoutComparator).
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	/**
	 * Add order counter. It only grows, even when views are removed.
	 */
	private int nextPosition;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		LayoutParams lp;
		// The caller's own params are reused; their position is overwritten below.
		if (params instanceof LayoutParams) {
			lp = (LayoutParams) params;
		} else {
			lp = new LayoutParams();
			// Support params keep their decor flag and gravity, so decor views stay decor views.
			if (params instanceof android.support.v4.view.ViewPager.LayoutParams) {
				android.support.v4.view.ViewPager.LayoutParams src =
						(android.support.v4.view.ViewPager.LayoutParams) params;
				lp.isDecor = src.isDecor;
				lp.gravity = src.gravity;
			}
			// Other params give only their size; null params keep the defaults.
			if (params != null) {
				lp.width = params.width;
				lp.height = params.height;
			}
		}
		// Stamps the add order: 0, 1, 2 and so on.
		lp.position = nextPosition++;
		super.addView(child, index, lp);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	/** Support ViewPager layout params plus the page's add order. */
	public static class LayoutParams extends android.support.v4.view.ViewPager.LayoutParams {
		/** Order in which the view was added to the pager (0 for the first). */
		public int position;

		public LayoutParams() {
			super();
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}
}
