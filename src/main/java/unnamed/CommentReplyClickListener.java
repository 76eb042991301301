/*
 * Handles the reply link under the comments. It advances the activity's page and loads up to 1000
 * answers in one request, unless a load is already marked as running.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

class CommentReplyClickListener implements View.OnClickListener {

    final CommentAdapter2 adapter;

    CommentReplyClickListener(CommentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!ProblemDetailActivity.isLoading(adapter.activity)) {
            ProblemDetailActivity.setPage(adapter.activity, ProblemDetailActivity.getPage(adapter.activity) + 1);
            CommentListLoadTask task = new CommentListLoadTask(
                    adapter.activity, null);
            // 1000 is the page size. Because the page is now above 1, CommentListLoadTask replaces
            // the list with this result.
            task.execute(1000);

            // Setting the flag right after execute blocks repeat taps. It stays true afterwards,
            // because CommentListLoadTask sets it again for pages above 1.
            ProblemDetailActivity.setLoading(adapter.activity, true);
        }

    }
}
