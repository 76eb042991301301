/*
 * Pauses the fragment's image loader while a finger drags the list and resumes it once scrolling
 * stops; a fling matches neither case, so the loader stays in whatever state it was already in.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ScrollPauseListener implements OnScrollListener {
    final MenuFragment menuFragment;

    ScrollPauseListener(final MenuFragment fragment) {
        menuFragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                menuFragment.imageLoader.resume();
                break;

            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                menuFragment.imageLoader.pause();
                break;
        }
    }
}
