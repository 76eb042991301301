/*
 * Binds ShowComment records to comment rows for the question detail screen. It wires each row's
 * avatar, like panel and reply link to click listeners that call back into the owning
 * ProblemDetailActivity. The comment list is shared: setComments swaps it in and refreshes the
 * view, and the listeners read adapter.comments at the row position they captured when the row was
 * built. The reply link is shown only on the row at position 1, and only when the activity is not
 * loading.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.util.List;

public class CommentAdapter2 extends BaseAdapter {
    /**
     * Replaces the backing list and asks the list view to redraw. The tasks in this package pass
     * the activity's own comment list back in after changing it.
     */
    public void setComments(List<ShowComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    private Context context;
    /**
     * Package-visible so the row click listeners can look up the comment at their captured
     * position when a click happens.
     */
    List<ShowComment> comments;
    /**
     * The owning screen. Listeners use it to start activities and to reach its shared state
     * through static accessors.
     */
    final ProblemDetailActivity activity;

    /**
     * The list is taken as a raw type and assigned unchecked. getCount and getView assume it is
     * non-null.
     */
    public CommentAdapter2(ProblemDetailActivity activity, List comments,
                           Context context) {
        this.activity = activity;
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null for every position, so callers must read rows from comments directly.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The row position itself serves as the id.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's default visibilities.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.comment_list_item2, null);

        TextView tv_reply_question = (TextView) convertView
                .findViewById(R.id.tv_reply_question);
        TextView tv_UserName = (TextView) convertView
                .findViewById(R.id.tv_UserName);
        TextView tv_Content = (TextView) convertView
                .findViewById(R.id.tv_Content);
        TextView tv_PubDate = (TextView) convertView
                .findViewById(R.id.tv_PubDate);
        TextView tv_Agrees = (TextView) convertView
                .findViewById(R.id.tv_Agrees);
        CircleImageView item_title_Img = (CircleImageView) convertView
                .findViewById(R.id.item_title_Img);

        LinearLayout agree_panel = (LinearLayout) convertView
                .findViewById(R.id.agree_panel);

        // While the activity reports loading, the reply link keeps the visibility it has in the
        // inflated layout. Otherwise only the second row (position 1) shows it.
        if (!ProblemDetailActivity.isLoading(activity)) {
            if (position == 1) {
                tv_reply_question.setVisibility(View.VISIBLE);
            } else {
                tv_reply_question.setVisibility(View.GONE);
            }

        }
        // The plain user name is shown when there is no replied-to user: a replied-to id of -1, or
        // a null or empty replied-to name. Otherwise the text joins both names with a reply
        // marker, e.g. user A answering B reads "A 回复 B", colored through
        // AppUtils.formatColoredText.
        if (comments.get(position).getBeCommentedUserID() == -1
                || comments.get(position).getBeCommentUserName() == null
                || comments.get(position).getBeCommentUserName().equals(""))
            tv_UserName.setText(comments.get(position).getUserName());
        else
            tv_UserName.setText(AppUtils.formatColoredText(
                    activity.getApplicationContext(),
                    comments.get(position).getUserName() + " 回复 "
                            + comments.get(position).getBeCommentUserName(),
                    R.color.black));

        tv_Content.setText(comments.get(position).getContent());
        tv_PubDate.setText(AppUtils
                .formatPubDate(comments.get(position).getPubDate()));

        // Appending an empty string turns the int into its decimal text, e.g. 3 becomes "3".
        // Passing the int alone would pick the setText overload that takes a resource id.
        tv_Agrees.setText(comments.get(position).getAgreeCount() + "");

        item_title_Img.setImageUrl(AppUtils.buildImageUrl(comments.get(position).getHeadImg()));

        item_title_Img.setClickable(true);
        // Each listener captures this row's position, so a click resolves its comment from the
        // adapter's list at click time.
        item_title_Img.setOnClickListener(new CommentUserClickListener(this,
                position));

        agree_panel.setOnClickListener(new CommentLikeClickListener(this,
                position));

        // The reply link's listener takes no position because it loads more answers for the whole
        // question.
        tv_reply_question.setOnClickListener(new CommentReplyClickListener(this));

        return convertView;
    }

}
