/*
 * On click, opens OtherPersonalActivity for the show's author, passing the author's id as the
 * "UserID" extra and using a left-push animation. Nothing happens when the logged-in user is that
 * author. With nobody logged in, the profile always opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

/**
 *
 * 点击后打开其他用户个人页面的监听器类
 *
 */
public class OpenUserProfileListener implements View.OnClickListener {


    private final Showinfo info;
    final ShowDetailsActivity activity;

    public OpenUserProfileListener(ShowDetailsActivity activity, Showinfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserID() != info.getUserID()) {
            Intent intent = new Intent(activity, OtherPersonalActivity.class);
            intent.putExtra("UserID", info.getUserID());
            activity.startActivity(intent);
            // overridePendingTransition has to follow startActivity so the animation applies to
            // that transition.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
