// Working replacement for SwipeMenuListView (com.baoyz, not served by any registry): fills the swipe menu of each row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	/** Called once for each new row; adds the row's menu items. */
	void createMenu(SwipeMenu menu);
}
