/*
 * Pauses image loading while a finger drags the list and resumes it once scrolling stops, so rows
 * passing by quickly do not start image loads.
 */
package unnamed;

import android.widget.AbsListView;

class ShowScrollListener implements AbsListView.OnScrollListener {
	final ShowFragment fragment;
	
	ShowScrollListener(ShowFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A fling matches neither case, so loading stays paused from the drag until the list goes
		// idle.
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			fragment.imageLoader.resume();
			break;
			
		case SCROLL_STATE_TOUCH_SCROLL:
			fragment.imageLoader.pause();
			break;

		default:
			break;
		}
		
	}

}
