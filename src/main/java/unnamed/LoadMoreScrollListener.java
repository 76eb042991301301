/*
 * Scroll listener for a LoadMoreListView. It forwards events to the view's own scroll listener,
 * records the scroll state, and starts loading more once the last row comes into view during a
 * scroll.
 */
package unnamed;

import android.widget.AbsListView;

import com.cytavan.tastefashion.widgets.LoadMoreListView;

public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
  final LoadMoreListView listView;

  public LoadMoreScrollListener(LoadMoreListView listView) {
    this.listView = listView;
  }

  /**
   * If every row fits (visible equals total, which includes 0 == 0 for an empty list),
   * handleAllVisible runs. Otherwise loading starts when first + visible reaches total (for
   * example 17 + 3 >= 20), but only while not loading, not blocked and with a stored state other
   * than idle (0).
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItemIndex,
                       int visibleCount, int totalCount) {
    // 调用回调方法
    if (LoadMoreListView.getOnScrollListener(listView) != null) {
      LoadMoreListView.getOnScrollListener(listView).onScroll(view, firstVisibleItemIndex, visibleCount, totalCount);
    }
    // 加载更多
    if (visibleCount == totalCount) {
      // All items are visible
      LoadMoreListView.handleAllVisible(listView);
    } else if (!LoadMoreListView.isLoading(listView) && !LoadMoreListView.isLoadMoreBlocked(listView) &&
            (firstVisibleItemIndex + visibleCount >= totalCount) &&
            LoadMoreListView.getScrollState(listView) != 0) {
      // 进入加载更多状态
      LoadMoreListView.showLoading(listView);
      LoadMoreListView.setLoadMore(listView, true);
      // 加载更多监听器
      if (LoadMoreListView.getLoadMoreListener(listView) != null) {
        LoadMoreListView.getLoadMoreListener(listView).onPrimaryAction();
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Stored before forwarding so that later onScroll calls can check whether the list is moving.
    LoadMoreListView.setScrollState(listView, scrollState);
    if (LoadMoreListView.getOnScrollListener(listView) != null) {
      LoadMoreListView.getOnScrollListener(listView).onScrollStateChanged(view, scrollState);
    }
  }
}
