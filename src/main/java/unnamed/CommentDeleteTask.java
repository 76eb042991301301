package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;

/**
 * Deletes the signed-in user's comment whose id is params[0] from MenuCommentListActivity's menu
 * (MenuService.deleteMenuComment, op DeleteMenuCommen). Only when the server answers error
 * code 1 is the comment taken out of the list.
 */
public class CommentDeleteTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

    final MenuCommentListActivity activity;
    /**
     * Set in doInBackground, which runs before onPostExecute, so the reply knows which comment to
     * remove.
     */
    private int commentId;

    public CommentDeleteTask(MenuCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        // The id is stored before the sign-in check, so it is already set on every path.
        commentId = params[0];
        if (AppConfig.currentUser == null) {
            // With no signed-in user nothing is sent, and the null reply shows "删除失败".
            return null;
        }
        return ServiceFactory.getInstance().getMenuService().deleteMenuComment(
                AppConfig.currentUser.getUserID(), MenuCommentListActivity.getMenuId(activity), commentId);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        // A null reply or any code other than 1 leaves the list as it was.
        if (result != null && result.getErrorCode() == 1) {
            MenuCommentListActivity.removeCommentById(activity, commentId);
            // -1 clears the selection that DeleteCommentClickListener set.
            MenuCommentListActivity.setSelectedCommentId(activity, -1);
            ToastUtils.showToast(activity.getApplicationContext(), "删除成功");
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "删除失败");
        }
    }
}
