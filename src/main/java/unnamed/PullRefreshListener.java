/*
 * Callback asked to refresh the content of a PullToRefreshView.
 */
package unnamed;

import com.cytavan.tastefashion.widgets.PullToRefreshView;

public interface PullRefreshListener {
  void onRefresh(PullToRefreshView view);
}
