package unnamed;

import com.cytavan.tastefashion.ui.activity.MessageListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reloads notifications from page 1 on pull-down and fetches the next page on load more.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MessageListActivity activity;

    public RefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉刷新
        MessageListActivity.setCurrentPage(activity, 1);
        new LoadNotificationsTask(activity, null).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page must be advanced first, since the task reads it when it runs.
        MessageListActivity.setCurrentPage(activity, MessageListActivity.getCurrentPage(activity) + 1);
        new LoadNotificationsTask(activity, null).execute();
    }
}
