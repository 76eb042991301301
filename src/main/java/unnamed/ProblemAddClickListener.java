/*
 * Handles ProblemFragment's ask button: after the bar animation, a logged-out user is sent to
 * LoginActivity; otherwise QuestioningActivity opens for a result.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.QuestioningActivity;

class ProblemAddClickListener implements View.OnClickListener {
    final ProblemFragment owner;
    ProblemAddClickListener (ProblemFragment owner) {
        this.owner = owner;
    }

        @Override
        public void onClick(View view) {
            owner.toggleBarAnimation(view);
            if (AppConfig.currentUser == null) {
                Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
                owner.startActivity(intent);
                owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Intent intent = new Intent(owner.getActivity(), QuestioningActivity.class);
                // Request code 1, distinct from code 4, which ProblemFragment uses when opening a
                // question's details.
                owner.startActivityForResult(intent, 1);
                owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }
