/*
 * Callback asked to load more content for a PullToRefreshView.
 */
package unnamed;

import com.cytavan.tastefashion.widgets.PullToRefreshView;

public interface PullLoadListener {
  void onLoadMore(PullToRefreshView view);
}
