/*
 * Opens the profile screen of a comment's author when the avatar is tapped, passing the author's
 * id as the "UserID" extra.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class CommentUserClickListener implements View.OnClickListener {

    final CommentAdapter2 adapter;
    private final int position;

    CommentUserClickListener(CommentAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping your own avatar does nothing. A logged-out user can open any author's profile.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserID() != adapter.comments.get(position).getUserID()) {
            Intent intent = new Intent(adapter.activity,
                    OtherPersonalActivity.class);
            intent.putExtra("UserID", adapter.comments.get(position).getUserID());
            adapter.activity.startActivity(intent);
            // The slide animations apply to the transition started just above, so this call must
            // follow startActivity.
            adapter.activity.overridePendingTransition(R.anim.slide_in_activity,
                    R.anim.slide_out_activity);
        }
    }
}
