package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width: with a ratio set (height / width, e.g. 0.5 for a
 * 2:1 cover), onMeasure keeps the measured width and sets the height to width * ratio. With no
 * ratio (0) it measures like a plain ImageView.
 */
public class MyImageView extends ImageView {

	private double ratio;

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Sets height / width and re-lays the view out. A ratio of 0 or less turns the rule off. */
	public void setRatio(double ratio) {
		this.ratio = ratio;
		requestLayout();
	}

	public double getRatio() {
		return ratio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure runs first so the width follows the normal rules; the height then
		// ignores heightMeasureSpec. Example: width 720, ratio 0.5625 gives height 405.
		if (ratio > 0) {
			int width = getMeasuredWidth();
			int height = (int) Math.round(width * ratio);
			setMeasuredDimension(width, height);
		}
	}
}
