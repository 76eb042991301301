/*
 * Each recycled view is inflated from item_menu_comment once, and its four child views are cached
 * in a RowHolder on the view's tag. Each bind loads the avatar through the shared
 * universal-image-loader instance, using the activity's display options. The name text depends on
 * whether the comment is a reply. setComments swaps in a new list and redraws, and every count and
 * bind reads whichever list is current.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuComment;
import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of MenuCommentListActivity (all comments of one menu), in the item_menu_comment row:
 * avatar, name ("A 回复 B" in colour for a reply), text and time. The list is the activity's own
 * list, kept by reference.
 */
public class MenuCommentAdapter extends BaseAdapter {

    final MenuCommentListActivity activity;
    /**
     * This field is not final because setComments replaces it. A null list would make getCount
     * throw, so a list must always be supplied.
     */
    private List<MenuComment> comments;
    private final LayoutInflater inflater;

    public MenuCommentAdapter(MenuCommentListActivity activity, List<MenuComment> comments, Context context) {
        this.activity = activity;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }

    public void setComments(List<MenuComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getView index the list directly, so a position at or past its size throws.
        // The list view only asks for positions below getCount.
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes in the XML are not
            // applied; the list view gives the row its own layout params.
            convertView = inflater.inflate(R.layout.item_menu_comment, null);
            holder = new RowHolder();
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.content = (TextView) convertView.findViewById(R.id.comment_txt);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        MenuComment comment = comments.get(position);
        if (comment.getHeadImg() != null && !comment.getHeadImg().equals("")) {
            ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(comment.getHeadImg()),
                    holder.avatar, MenuCommentListActivity.getDisplayOptions(activity));
        } else {
            // Even with no head image, displayImage is still called with a null URI. The loader
            // then replaces whatever a recycled row's avatar showed, instead of leaving another
            // comment's picture.
            ImageLoader.getInstance().displayImage(null, holder.avatar,
                    MenuCommentListActivity.getDisplayOptions(activity));
        }
        // A reply names the user it answers.
        if (comment.getPreUserID() != 0 && comment.getPreUserName() != null
                && !comment.getPreUserName().equals("")) {
            // Both reply checks must pass; a non-zero preUserID with a blank preUserName falls
            // back to the plain name. For example, userName u1 and preUserName u2 give "u1 回复 u2"
            // coloured amber_500.
            holder.nickname.setText(AppUtils.getColoredText(activity.getApplicationContext(),
                    comment.getUserName() + " 回复 " + comment.getPreUserName(), R.color.amber_500));
        } else {
            holder.nickname.setText(comment.getUserName());
        }
        holder.content.setText(comment.getComment());
        holder.time.setText(AppUtils.formatTime(comment.getCommentTime()));
        return convertView;
    }

    /**
     * Caches the views found once at inflation, so rebinding a recycled row skips findViewById.
     */
    static class RowHolder {
        CircleImageView avatar;
        TextView nickname;
        TextView content;
        TextView time;
    }
}
