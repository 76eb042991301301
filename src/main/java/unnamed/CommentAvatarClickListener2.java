/*
 * Opens the profile screen of a comment's author when the avatar is tapped. The author is read
 * from the adapter's comment list at the position captured when the row was built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class CommentAvatarClickListener2
  implements View.OnClickListener
{
  final ShowCommentAdapter adapter;
  private final int position;
  
  CommentAvatarClickListener2(ShowCommentAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  public void onClick(View view)
  {
    // Guests always navigate; a logged-in user who taps their own comment gets no action.
    if ((AppConfig.currentUser == null) || (AppConfig.currentUser.getUserID() != this.adapter.comments.get(this.position).getUserID()))
    {
      Intent intent = new Intent(this.adapter.activity, OtherPersonalActivity.class);
      intent.putExtra("UserID", this.adapter.comments.get(this.position).getUserID());
      this.adapter.activity.startActivity(intent);
      this.adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
  }
}
