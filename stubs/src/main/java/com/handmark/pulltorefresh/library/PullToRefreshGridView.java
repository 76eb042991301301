// Working replacement for Android-PullToRefresh (com.handmark, not served by any registry): a pull-to-refresh GridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * The grid takes its layout attributes (numColumns, spacing, ...) from the XML element of this
 * view.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gridView = new GridView(context, attrs);
		// The library gives the grid a fixed id; here it is generated.
		gridView.setId(View.generateViewId());
		return gridView;
	}
}
