/*
 * Smoothly scrolls the fragment's list to its first row; fragment.listView must already be set
 * when this runs.
 */
package unnamed;

class ScrollToTopRunnable3 implements Runnable {

	final ShowFragment fragment;
	
	ScrollToTopRunnable3(ShowFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		fragment.listView.smoothScrollToPosition(0, 0);	
	}
	
}
