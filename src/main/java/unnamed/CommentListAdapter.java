/*
 * Adapts a list of comments into list view rows, reusing inflated rows through a view holder kept
 * in each row's tag. A row shows the avatar through the image loader, the nickname, the text and a
 * formatted date. The nickname takes a coloured reply form when the comment targets another user.
 * The list is expected to end with a null placeholder, which the last row hides, and an inactive
 * comment collapses to a hidden 1-pixel row. setComments swaps in a new list and triggers a
 * redraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.ui.activity.StarChefCommentListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    final StarChefCommentListActivity activity;
    /**
     * getCount reads this list's size, so it must be non-null whenever the list view asks for
     * rows.
     */
    private List<ShowComment> comments;
    private LayoutInflater inflater;
    private Context context;

    public CommentListAdapter(StarChefCommentListActivity activity,
                              List comments, Context context) {
        this.activity = activity;
        this.comments = comments;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the reference rather than copying contents, then notifies the list view so visible
     * rows are rebuilt.
     */
    public void setComments(List<ShowComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads the list directly, so this always returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_comment, null);
            holder = new CommentViewHolder(activity);
            // Software layering is set only when a row is first inflated; recycled rows keep it.
            convertView.findViewById(R.id.cell_body).setLayerType(
                    View.LAYER_TYPE_SOFTWARE, null);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.content = (TextView) convertView.findViewById(R.id.comment_txt);
            holder.time = (TextView) convertView.findViewById(R.id.time);

            // The stored holder lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // The last entry is a null placeholder and stays hidden
        if (position == comments.size() - 1) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        // The null placeholder skips all binding and is returned with only its visibility changed.
        if (comments.get(position) != null) {
            if ((comments.get(position).getHeadImg() != null) &&
                    !comments.get(position).getHeadImg().equals("")) {
                ImageLoader.getInstance().displayImage(
                        AppUtils.getImageUrl(comments.get(position)
                                .getHeadImg()),
                        holder.avatar, StarChefCommentListActivity.getAvatarOptions(activity));
            } else {
                // No avatar: clear any image left from a recycled row.
                ImageLoader.getInstance().displayImage(null,
                        holder.avatar, StarChefCommentListActivity.getAvatarOptions(activity));
            }

            // The reply form needs a target id other than -1 and a non-empty target name, so user
            // A replying to B shows "A 回复 B" in the reply colour.
            if (comments.get(position).getBeCommentedUserID() != -1
                    && comments.get(position).getBeCommentUserName() != null
                    && !comments.get(position).getBeCommentUserName().equals("")) {
                holder.nickname.setText(AppUtils.getColoredText(activity.getApplicationContext(),
                        comments.get(position).getUserName() + " 回复 " +
                                comments.get(position).getBeCommentUserName(), R.color.comment_reply));
            } else {
                holder.nickname.setText(comments.get(position).getUserName());
            }

            holder.content
                    .setText(comments.get(position).getContent());
            holder.time.setText(AppUtils.formatDate(comments.get(position)
                    .getPubDate()));

            // Runs after the last-row check, so for a non-null comment this visibility wins. An
            // active row gets wrap-content params back, because a recycled row may carry the
            // collapsed 1-pixel params.
            if (comments.get(position).isActive()) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 1));
                convertView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
