package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuComment;
import com.cytavan.tastefashion.model.MenuCommentList;
import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;

import java.util.List;

/**
 * Loads one page, ten per page, of the comments of MenuCommentListActivity's menu for its page
 * counter (MenuService.getMenuComments, op loadMenuCommentByMenuID). Page 1 replaces the list,
 * later pages append; a failed load keeps the list. The pull refresh always ends.
 * (MenuCommentListActivity's counterpart of LoadCommentsTask, which serves MenuDetailsActivity.)
 */
public class MenuCommentLoadTask extends AsyncTask<Integer, Integer, MenuCommentList> {

    /**
     * Held only to read the menu id, page counter, comment list, adapter and pull-refresh view
     * through MenuCommentListActivity's static accessors.
     */
    final MenuCommentListActivity activity;

    private MenuCommentLoadTask(MenuCommentListActivity activity) {
        this.activity = activity;
    }

    public MenuCommentLoadTask(MenuCommentListActivity activity, MenuCommentLoadTask unused) {
        this(activity);
    }

    @Override
    protected MenuCommentList doInBackground(Integer... params) {
        // The execute arguments are ignored. The menu id and page are read from the activity when
        // the request runs, with a fixed page size of 10.
        return ServiceFactory.getInstance().getMenuService().getMenuComments(
                MenuCommentListActivity.getMenuId(activity), 10,
                MenuCommentListActivity.getCurrentPage(activity));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(MenuCommentList result) {
        super.onPostExecute(result);
        // A response with a null comment list leaves the rows alone and shows no toast. Only a
        // null response, meaning no reply at all, shows the connection message.
        if (result != null && result.getCommentList() != null) {
            List<MenuComment> comments = MenuCommentListActivity.getComments(activity);
            if (MenuCommentListActivity.getCurrentPage(activity) == 1) {
                comments.clear();
            }
            comments.addAll(result.getCommentList());
            MenuCommentListActivity.getCommentAdapter(activity).setComments(comments);
        } else if (result == null) {
            ToastUtils.showToast(activity.getApplicationContext(), "无法连接到服务器，请查看网络连接...");
        }
        // This runs on every outcome, so the pull-to-refresh indicator never stays spinning.
        MenuCommentListActivity.getCommentList(activity).onRefreshComplete();
    }
}
