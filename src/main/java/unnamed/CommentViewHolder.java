/*
 * Caches one comment row's avatar, nickname, content and time views so the adapter binds recycled
 * rows without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.StarChefCommentListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

public class CommentViewHolder {
    final StarChefCommentListActivity activity;
    public CircleImageView avatar;
    public TextView nickname;
    public TextView content;
    public TextView time;

    CommentViewHolder(StarChefCommentListActivity activity) {
        this.activity = activity;
    }
}
