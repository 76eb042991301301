/*
 * Opens another user's profile screen when a comment avatar is tapped. It reads the comment's user
 * id from the adapter's list at the stored position and passes it under the "UserID" extra. It
 * uses a right-to-left slide transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class CommentAvatarClickListener implements View.OnClickListener {

        final CommentAdapter adapter;
		private final int arg0;

        CommentAvatarClickListener(CommentAdapter adapter, int arg0){
            this.adapter = adapter;
            this.arg0 = arg0;
    }
		@Override
		public void onClick(View v) {
			// Navigation happens if nobody is logged in or the commenter differs from the current
			// user; tapping one's own avatar does nothing.
			if(AppConfig.currentUser==null || AppConfig.currentUser.getUserID()!=adapter.comments
                            .get(arg0).getUserID()) {
                Intent intent = new Intent(adapter.activity,
                        OtherPersonalActivity.class);
                intent.putExtra("UserID", adapter.comments.get(arg0).getUserID());
                adapter.activity.startActivity(intent);
                adapter.activity.overridePendingTransition(R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left);
            }
		}
}
