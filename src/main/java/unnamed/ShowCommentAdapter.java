/*
 * Builds the comment rows on the show detail screen from a list that the activity replaces through
 * setComments. Each row shows the author's name, or an author-reply-target line in a highlight
 * color, plus the text, the formatted time and the avatar. The avatar opens the author's profile
 * via CommentAvatarClickListener2, which reads the package-visible comments field.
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
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShowCommentAdapter extends BaseAdapter
{
  final ShowDetailsActivity activity;
  List<ShowComment> comments;
  private LayoutInflater inflater;
  
  public ShowCommentAdapter(ShowDetailsActivity activity, List<ShowComment> comments, Context context)
  {
    this.activity = activity;
    this.comments = comments;
    this.inflater = LayoutInflater.from(context);
  }
  
  /**
   * Replaces the list reference, not its contents, then notifies the view to redraw.
   */
  public void setComments(List<ShowComment> comments)
  {
    this.comments = comments;
    notifyDataSetChanged();
  }
  
  public int getCount()
  {
    return this.comments.size();
  }
  
  /**
   * Returns null for every position, so getItem cannot be used to fetch a comment.
   */
  public Object getItem(int i)
  {
    return null;
  }
  
  public long getItemId(int i)
  {
    return i;
  }
  
  @SuppressLint("NewApi")
public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row is inflated on each call and convertView is not reused, so no state carries over
    // between rows.
    View itemView = this.inflater.inflate(R.layout.item_showdetail_comment, null);
    TextView nameTxt = (TextView)itemView.findViewById(R.id.tv_username);
    TextView contentTxt = (TextView)itemView.findViewById(R.id.tv_content);
    TextView dateTxt = (TextView)itemView.findViewById(R.id.tv_time);
    CircleImageView headImg = (CircleImageView)itemView.findViewById(R.id.img_header);
    // A reply shows "<user> 回复 <replied user>" with highlighting
    if ((((ShowComment)this.comments.get(position)).getBeCommentedUserID() != -1) && (((ShowComment)this.comments.get(position)).getBeCommentUserName() != null) && (!((ShowComment)this.comments.get(position)).getBeCommentUserName().equals(""))) {
      nameTxt.setText(AppUtils.getColoredText(this.activity.getApplicationContext(), ((ShowComment)this.comments.get(position)).getUserName() + " " + "回复" + " " + ((ShowComment)this.comments.get(position)).getBeCommentUserName(), R.color.reply_highlight));
    } else {
      nameTxt.setText(((ShowComment)this.comments.get(position)).getUserName());
    }
    contentTxt.setText(((ShowComment)this.comments.get(position)).getContent());
    dateTxt.setText(AppUtils.formatTime(((ShowComment)this.comments.get(position)).getPubDate()));
    
    ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(((ShowComment)this.comments.get(position)).getHeadImg()), headImg, ShowDetailsActivity.getImageOptions(this.activity));
    // With 3 comments, only position 2 hides its divider line.
    if (position == this.comments.size() - 1) {
      itemView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
    } else {
      itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
    }
    // Inactive comments stay in the list so positions keep matching comments, but their row is
    // hidden with full width (-1) and a height of 1.
    if (((ShowComment)this.comments.get(position)).isActive()) {
      itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
      itemView.setVisibility(View.VISIBLE);
    } else {
      itemView.setLayoutParams(new AbsListView.LayoutParams(-1, 1));
      itemView.setVisibility(View.GONE);
    }
    headImg.setClickable(true);
    // The listener keeps only the position, so at click time it reads the comment from whatever
    // list the adapter holds then.
    headImg.setOnClickListener(new CommentAvatarClickListener2(this, position));
    return itemView;
  }
}
