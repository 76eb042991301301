/*
 * Opens the reviewer's profile from a question row's review avatar, using the reviewer ID of the
 * question at the stored position; it does nothing when the logged-in user is that reviewer.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class ReviewUserClickListener implements View.OnClickListener {
           private final int position;
           final QuestionListAdapter2 adapter;
         ReviewUserClickListener (QuestionListAdapter2 adapter, int position) {
          this.adapter = adapter;
             this.position = position;
         }

          @Override
          public void onClick(View view) {
              // Logged-out users always go to the profile; the list is read at click time, so the
              // position must still be in range.
              if ((AppConfig.currentUser == null) || (AppConfig.currentUser.getUserID() != adapter.questions.get(position).getReviewUserID())) {
                  Intent intent = new Intent(adapter.owner.getActivity(), OtherPersonalActivity.class);
                  intent.putExtra("UserID", adapter.questions.get(position).getReviewUserID());
                  adapter.owner.startActivity(intent);
                  adapter.owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
              }
          }
      }
