/*
 * Opens the profile screen of a question's author, unless the author is the signed-in user.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class UserProfileClickListener implements View.OnClickListener {

    final ProblemDetailActivity activity;
    private final Question question;

    public UserProfileClickListener(ProblemDetailActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        // A signed-out viewer always gets the author's profile. When the signed-in user taps their
        // own question, nothing happens.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserID() != question
                .getUserID()) {
            Intent intent = new Intent(activity, OtherPersonalActivity.class);
            // The author's ID travels in the "UserID" extra.
            intent.putExtra("UserID", question.getUserID());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_open_enter,
                    R.anim.activity_open_exit);
        }
    }
}
