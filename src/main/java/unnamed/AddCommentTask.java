package unnamed;

import android.os.AsyncTask;
import android.widget.EditText;

import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;

/**
 * Posts the text of MenuCommentListActivity's comment box to its menu (MenuService.uploadMenuCommentInfo,
 * op UploadMenuCommentInfo). params[0] is the id of the comment answered, 0 for a top-level
 * comment. On success the box is emptied, reply mode ends, the keyboard closes and the list
 * reloads from page 1; on failure the text stays for another try.
 */
public class AddCommentTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

    final MenuCommentListActivity activity;

    private AddCommentTask(MenuCommentListActivity activity) {
        this.activity = activity;
    }

    public AddCommentTask(MenuCommentListActivity activity, AddCommentTask unused) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        // A missing or null reply id means a top-level comment (0).
        int replyToId = params.length > 0 && params[0] != null ? params[0] : 0;
        String text = MenuCommentListActivity.getCommentInput(activity).getText().toString().trim();
        return ServiceFactory.getInstance().getMenuService().uploadMenuCommentInfo(
                MenuCommentListActivity.getMenuId(activity), AppUtils.convertText(text), replyToId);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        // Error code 1 is success; a null result also counts as failure, and the typed text is
        // kept.
        if (result != null && result.getErrorCode() == 1) {
            ToastUtils.showToast(activity.getApplicationContext(), "评论成功~");
            EditText input = MenuCommentListActivity.getCommentInput(activity);
            input.setText("");
            input.setHint("我想说两句：");
            // Leaves reply mode: the next comment is top-level again.
            MenuCommentListActivity.setReplyToId(activity, 0);
            MenuCommentListActivity.showKeyboardDelayed(input, "close");
            // Back to page 1 first, so the reload fetches the first page.
            MenuCommentListActivity.setCurrentPage(activity, 1);
            new MenuCommentLoadTask(activity, null).execute(new Integer[0]);
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "评论失败，请稍后再试");
        }
    }
}
