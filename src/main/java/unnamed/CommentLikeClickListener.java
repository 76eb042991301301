/*
 * Handles a tap on a comment's like panel. A logged-out user is sent to the login screen;
 * otherwise a CommentAgreeTask starts for the comment at the captured position.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

class CommentLikeClickListener implements View.OnClickListener {

    final CommentAdapter2 adapter;
    private final int position;

    CommentLikeClickListener(CommentAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The reply panel is toggled from the tapped view before the login check, so it happens in
        // both branches.
        ProblemDetailActivity.toggleReplyPanelFrom(adapter.activity, v);
        if (AppConfig.currentUser == null)
            adapter.activity.launchActivity(adapter.activity.getApplicationContext(),
                    LoginActivity.class);

        else {
            CommentAgreeTask task = new CommentAgreeTask(
                    adapter.activity);
            task.execute(adapter.comments
                    .get(position).getId());
            // The selected index is set after execute. CommentAgreeTask reads it only in
            // onPostExecute, which runs on the main thread and so cannot start before this click
            // handler returns.
            ProblemDetailActivity.setSelectedIndex(adapter.activity, position);
        }
    }
}
